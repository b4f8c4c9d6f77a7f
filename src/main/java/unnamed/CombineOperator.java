package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;
import rx.internal.operators.OperatorZip;

/**
 * Zips three streams with a function (rx OperatorZip), lifted onto an ArrayObservable.
 */
public final class CombineOperator implements Observable.Operator {
    private final OperatorZip zip;

    public CombineOperator(Func3 function) {
        this.zip = new OperatorZip(function);
    }

    @Override
    public Object call(Object subscriber) {
        return zip.call((Subscriber) subscriber);
    }
}
