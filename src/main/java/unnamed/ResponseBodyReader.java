package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeTimerOnce;

/**
 * A merged rx OnSubscribe; mode 5 is Observable.timer's: one tick after the pause between
 * ScanManager's background syncs, then completion.
 */
public final class ResponseBodyReader implements Observable.OnSubscribe {
    /**
     * The pause before each background sync while scanning. The scan screen's stats say "synced
     * less than a minute ago" up to one minute, so the syncs come well within that.
     */
    static final long SYNC_PAUSE_SECONDS = 30;

    private final Object source;
    private final byte mode;

    public ResponseBodyReader(Object source, byte mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public void call(Object subscriber) {
        switch (mode) {
            case 5:
                new OnSubscribeTimerOnce(SYNC_PAUSE_SECONDS, TimeUnit.SECONDS, (Scheduler) source).call((Subscriber<? super Long>) subscriber);
                break;
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
