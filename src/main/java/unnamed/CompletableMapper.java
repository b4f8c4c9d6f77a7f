/*
 * A Completable.OnSubscribe that, on each subscription, applies the operator chosen by mode to the
 * source and subscribes the caller to the result.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;

/**
 * rx Completable operator OnSubscribe; mode 1 is Completable.observeOn(scheduler).
 */
public final class CompletableMapper implements Completable.OnSubscribe {
    private final Completable source;
    private final Object argument;
    private final byte mode;

    public CompletableMapper(Completable source, Object argument, byte mode) {
        this.source = source;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public void call(CompletableSubscriber subscriber) {
        switch (mode) {
            case 1:
                // For mode 1, argument must be a Scheduler; completion and errors then reach the
                // subscriber on that scheduler.
                source.observeOn((Scheduler) argument).unsafeSubscribe(subscriber);
                return;
            default:
                // Unsupported modes throw when the Completable is subscribed, not when this object
                // is constructed.
                throw new IllegalStateException("Unknown Completable operator " + mode);
        }
    }
}
