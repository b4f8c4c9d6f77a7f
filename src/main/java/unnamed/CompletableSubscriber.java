/*
 * Adapts two callbacks to rx's CompletableSubscriber. onSubscribe stores the upstream subscription
 * in the holder, and the first terminal event runs onComplete or onError and then unsubscribes the
 * holder. The done flag stops any later terminal event from reaching the callbacks.
 */
package unnamed;

import java.util.Arrays;

import rx.Subscription;
import rx.exceptions.CompositeException;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.plugins.RxJavaHooks;

/**
 * The subscriber of rx's Completable.subscribe(onComplete, onError), releasing its holder when done.
 */
public final class CompletableSubscriber implements rx.CompletableSubscriber {
    private final Action0 onComplete;
    private final SubscriptionHolder holder;
    private final Action1 onError;
    private boolean done;

    public CompletableSubscriber(Action0 onComplete, SubscriptionHolder holder, Action1 onError) {
        this.onComplete = onComplete;
        this.holder = holder;
        this.onError = onError;
    }

    @Override
    public void onCompleted() {
        // A second completion is dropped silently.
        if (done) {
            return;
        }
        done = true;
        // If onComplete throws, its exception goes to onError instead, and that path also
        // unsubscribes the holder.
        try {
            onComplete.call();
        } catch (Throwable e) {
            callOnError(e);
            return;
        }
        holder.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            // An error after termination cannot reach the callbacks, so it goes to the global
            // RxJavaHooks handler rather than being lost.
            RxJavaHooks.onError(e);
            return;
        }
        done = true;
        callOnError(e);
    }

    @Override
    public void onSubscribe(Subscription d) {
        holder.set(d);
    }

    private void callOnError(Throwable e) {
        try {
            onError.call(e);
        } catch (Throwable ex) {
            // When onError itself throws, both exceptions are reported together: the original
            // failure first, then the handler's.
            RxJavaHooks.onError(new CompositeException(Arrays.asList(e, ex)));
        } finally {
            // finally makes the holder release its subscription whether onError returned or threw.
            holder.unsubscribe();
        }
    }
}
