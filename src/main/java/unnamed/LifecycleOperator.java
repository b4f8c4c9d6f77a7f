/*
 * Chooses, once at construction, one of two rx lifecycle operators and forwards each subscriber to
 * it.
 */
package unnamed;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.operators.OperatorDoOnUnsubscribe;
import rx.internal.operators.OperatorUnsubscribeOn;

/**
 * Mode 0 runs an action when the subscriber unsubscribes; mode 1 unsubscribes on a scheduler.
 */
public final class LifecycleOperator implements Observable.Operator {
    private final Observable.Operator operator;

    public LifecycleOperator(Object argument, byte mode) {
        // Any mode other than 0 takes the scheduler branch. The argument must match the chosen
        // cast, or construction throws ClassCastException.
        operator = mode == 0
                ? new OperatorDoOnUnsubscribe((Action0) argument)
                : new OperatorUnsubscribeOn((Scheduler) argument);
    }

    @Override
    public Object call(Object subscriber) {
        return operator.call((Subscriber) subscriber);
    }
}
