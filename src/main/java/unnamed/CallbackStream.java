package unnamed;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * A stream that hands each item to onNext (its result is dropped) and runs onCompleted at the end.
 */
public final class CallbackStream extends ItemStream {
    public CallbackStream(Observable source, Func1 onNext, Action0 onCompleted) {
        super(source.doOnNext((Action1) item -> onNext.call(item)).doOnCompleted(onCompleted));
    }
}
