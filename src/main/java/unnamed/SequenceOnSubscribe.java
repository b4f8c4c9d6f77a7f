package unnamed;

import java.util.List;

import rx.Observable;
import rx.internal.operators.OnSubscribeFromArray;
import rx.internal.operators.OnSubscribeFromIterable;

/**
 * Emits the items of an array or a list, in order, then completes.
 */
public final class SequenceOnSubscribe implements Observable.OnSubscribe {
    private final Observable.OnSubscribe onSubscribe;

    public SequenceOnSubscribe(Object[] items, byte mode) {
        onSubscribe = new OnSubscribeFromArray(items);
    }

    public SequenceOnSubscribe(List items) {
        onSubscribe = new OnSubscribeFromIterable(items);
    }

    @Override
    public void call(Object subscriber) {
        onSubscribe.call(subscriber);
    }
}
