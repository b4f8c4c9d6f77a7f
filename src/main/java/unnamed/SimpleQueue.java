/*
 * Minimal queue contract whose offer reports acceptance as a boolean.
 */
package unnamed;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
