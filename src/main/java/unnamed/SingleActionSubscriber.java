/*
 * Forwards a Single's single result to the matching action, then unsubscribes. The constructor
 * takes the error action first and the success action second.
 */
package unnamed;

import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * The subscriber of rx's Single.subscribe(onSuccess, onError), built with the error action first.
 */
public final class SingleActionSubscriber<T> extends SingleSubscriber<T> {
    private final Action1 onError;
    private final Action1 onSuccess;

    public SingleActionSubscriber(Action1 onError, Action1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onSuccess(T value) {
        try {
            onSuccess.call(value);
        } finally {
            // Unsubscribing in finally releases the subscription even when the action throws.
            unsubscribe();
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            onError.call(error);
        } finally {
            unsubscribe();
        }
    }
}
