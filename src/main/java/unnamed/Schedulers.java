package unnamed;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The schedulers the screens use: Android's main thread and rx's io scheduler.
 */
public final class Schedulers {
    public static final Scheduler io = rx.schedulers.Schedulers.io();

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return rx.schedulers.Schedulers.io();
    }
}
