package unnamed;

import timber.log.Timber;

/**
 * Timber's forest: logs to every planted tree.
 */
public final class d01 extends Timber.Tree {
    public void b(String message, Object... args) {
        Timber.d(message, args);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Timber.tag(tag).log(priority, t, "%s", message);
    }
}
