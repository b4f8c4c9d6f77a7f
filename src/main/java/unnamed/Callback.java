/*
 * Receives indexed result values through onResult and a completion signal through onFinish.
 */
package unnamed;

public interface Callback
{
    void onResult(int index, Object value);

    void onFinish();

}
