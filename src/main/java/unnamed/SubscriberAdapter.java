/*
 * Adapts an Action1 or Observer to an RxJava Subscriber, with kind deciding which events reach the
 * delegate. Kind 0 sends only values to an Action1, ignores completion and turns errors into
 * OnErrorNotImplementedException; kind 1 forwards completion and errors but drops values; every
 * other kind forwards all three events, and kind 3 also starts with zero demand.
 */
package unnamed;

import rx.Observer;
import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.observers.SerializedObserver;

public final class SubscriberAdapter extends Subscriber {

    public final byte kind;

    public final Object delegate;

    /**
     * Shares the given subscriber's subscription and wraps it in a SerializedObserver, so calls
     * from different threads reach it one at a time.
     */
    public SubscriberAdapter(Subscriber subscriber) {
        super(subscriber, true);
        this.kind = (byte) 4;
        this.delegate = new SerializedObserver(subscriber);
    }

    /**
     * With kind 1 this adapter passes on only termination; onNext values never reach the observer.
     */
    public SubscriberAdapter(Observer observer) {
        super();
        this.kind = (byte) 1;
        this.delegate = observer;
    }

    public SubscriberAdapter(Object delegate, byte kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    private final void reset() {
    }

    @Override // unnamed.SyncStatsSubscriber
    public final void onCompleted() {
        byte b = this.kind;
        Object obj = this.delegate;
        switch (b) {
            case 0:
                return;
            case 1:
                ((Observer) obj).onCompleted();
                return;
            case 2:
                ((Observer) obj).onCompleted();
                return;
            case 3:
                ((Observer) obj).onCompleted();
                return;
            default:
                ((Observer) obj).onCompleted();
                return;
        }
    }

    @Override // unnamed.SyncStatsSubscriber
    public final void onError(Throwable th) {
        byte b = this.kind;
        Object obj = this.delegate;
        switch (b) {
            case 0:
                // A null error still yields an exception: the message stays null and a new
                // NullPointerException becomes the cause.
                throw new OnErrorNotImplementedException(th != null ? th.getMessage() : null, th == null ? new NullPointerException() : th);
            case 1:
                ((Observer) obj).onError(th);
                return;
            case 2:
                ((Observer) obj).onError(th);
                return;
            case 3:
                ((Observer) obj).onError(th);
                return;
            default:
                ((Observer) obj).onError(th);
                return;
        }
    }

    @Override // unnamed.SyncStatsSubscriber
    public final void onNext(Object obj) {
        byte b = this.kind;
        Object obj2 = this.delegate;
        switch (b) {
            case 0:
                ((Action1) obj2).call(obj);
                return;
            case 1:
                return;
            case 2:
                ((Observer) obj2).onNext(obj);
                return;
            case 3:
                ((Observer) obj2).onNext(obj);
                return;
            default:
                ((Observer) obj2).onNext(obj);
                return;
        }
    }

    @Override // unnamed.SyncStatsSubscriber
    public final void onStart() {
        switch (this.kind) {
            case 3:
                // Kind 3 begins with no demand, so upstream delivers nothing until request is
                // called again with a positive count.
                request(0L);
                return;
            default:
                super.onStart();
                return;
        }
    }

    private final void emit(Object obj) {
    }
}
