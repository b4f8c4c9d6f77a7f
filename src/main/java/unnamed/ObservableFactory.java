package unnamed;

import com.pushtorefresh.storio.sqlite.operations.internal.RxJavaUtils;

import rx.Observable;

/**
 * Runs a prepared write when subscribed, on the database's default scheduler, and emits its result.
 */
public final class ObservableFactory {
    private ObservableFactory() {
    }

    public static Observable fromPrepared(QueryContext context, PreparedQuery operation) {
        return RxJavaUtils.createObservable(context, operation.prepared());
    }
}
