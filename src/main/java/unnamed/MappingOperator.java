package unnamed;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OnSubscribeMap;

/**
 * Subscribes to a source through a function: mode 0 keeps the items it accepts, mode 1 maps them.
 */
public final class MappingOperator implements Observable.OnSubscribe {
    private final Observable.OnSubscribe onSubscribe;

    public MappingOperator(Observable source, Object function, byte mode) {
        onSubscribe = mode == 0
                ? new OnSubscribeFilter(source, (Func1) function)
                : new OnSubscribeMap(source, (Func1) function);
    }

    @Override
    public void call(Object subscriber) {
        onSubscribe.call(subscriber);
    }
}
