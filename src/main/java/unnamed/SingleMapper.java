package unnamed;

import kotlin.jvm.functions.Function1;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;

/**
 * A Single's subscription through an operator: mode 0 runs a function on success, mode 1 delivers
 * on a scheduler, mode 2 maps the value.
 */
public final class SingleMapper<T> implements Single.OnSubscribe<T> {
    private final Object source;
    private final Object argument;
    private final byte mode;

    public SingleMapper(Object source, Object argument, byte mode) {
        this.source = source;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public void call(SingleSubscriber<? super T> subscriber) {
        single().subscribe(subscriber);
    }

    private Single single() {
        switch (mode) {
            case 0:
                return ((Single<?>) source).doOnSuccess(value -> ((Function1) argument).invoke(value));
            case 1:
                return ((Single<?>) source).observeOn((Scheduler) argument);
            default:
                return ((Single<?>) source).map(value -> ((Function1) argument).invoke(value));
        }
    }
}
