package unnamed;

import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;

/**
 * An rx Single over another: mode 0 maps its value through a function, mode 1 subscribes to it on
 * a scheduler.
 */
public final class SingleOperator extends Single {
    public SingleOperator(Single source, Object argument, byte mode) {
        super(SingleStep.over(mode == 0 ? source.map((Func1) argument) : source.subscribeOn((Scheduler) argument)));
    }
}
