/*
 * A final subclass of BaseTask that declares no members of its own.
 */
package unnamed;

public final class EmptyDispatcher extends BaseTask {
}
