package unnamed;

import android.os.Handler;

/**
 * androidx's task executor: its delegate keeps the main-thread handler, made on first use.
 */
public final class r7 {
    private static final r7 INSTANCE = new r7();
    public final Delegate f = new Delegate();

    public static r7 E() {
        return INSTANCE;
    }

    public static final class Delegate {
        public final Object f = new Object();
        public volatile Handler h;
    }
}
