package unnamed;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;

/**
 * rx's Single, built from the OnSubscribe it keeps in {@link #a}.
 */
public class iu0<T> extends Single<T> {
    public final Single.OnSubscribe<T> a;

    public iu0(Single.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
        this.a = onSubscribe;
    }

    public Subscription a(SingleSubscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }
}
