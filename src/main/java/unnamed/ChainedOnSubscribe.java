package unnamed;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeDoOnEach;
import rx.internal.util.ScalarSynchronousObservable;

/**
 * Subscribes through a source: mode 0 tells an observer of each of the source's events; mode 3
 * subscribes to the stream that the function makes of a single value.
 */
public final class ChainedOnSubscribe implements Observable.OnSubscribe {
    private final Object source;
    private final Object function;
    private final byte mode;

    public ChainedOnSubscribe(Object source, Object function, byte mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public void call(Object subscriber) {
        if (mode == 0) {
            new OnSubscribeDoOnEach((Observable) source, (Observer) function).call((Subscriber) subscriber);
            return;
        }
        Object value = ((ScalarSynchronousObservable) source).get();
        ((Observable) ((Func1) function).call(value)).unsafeSubscribe((Subscriber) subscriber);
    }
}
