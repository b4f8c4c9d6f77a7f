package unnamed;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A one-argument action: kind 7 runs its target action whatever the argument; kind 16, a
 * subject's action on a new subscriber, has nothing left to do here.
 */
public final class Action1Adapter implements Action1 {
    public final Object target;
    public final byte kind;

    public Action1Adapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (kind == 7) {
            ((Action0) target).call();
        }
    }
}
