package unnamed;

import android.os.Handler;

/**
 * androidx's task executor: its delegate keeps the main-thread handler, made on first use.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    public final Delegate delegate = new Delegate();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        public final Object lock = new Object();
        public volatile Handler mainHandler;
    }
}
