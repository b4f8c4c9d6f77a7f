package unnamed;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

/**
 * An rx Single: mode 0 is the first item of a stream (an error when there is none), mode 1 the
 * given value; with a function, the source Single whose error the function turns into a value.
 */
public final class SingleStep extends Single {
    public SingleStep(Object source, byte mode) {
        super(over(mode == 0 ? ((Observable) source).first().toSingle() : Single.just(source)));
    }

    public SingleStep(Single source, Func1 onError) {
        super(over(source.onErrorReturn(onError)));
    }

    /** Subscribes each subscriber to the given Single. */
    static Single.OnSubscribe over(Single single) {
        return subscriber -> single.subscribe((SingleSubscriber) subscriber);
    }
}
