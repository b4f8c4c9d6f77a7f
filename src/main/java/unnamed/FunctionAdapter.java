package unnamed;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.melvobex.scanning.action.StorioActionStore;
import com.melvobex.scanning.log.StorioLogStore;

/**
 * The app's one-argument functions that keep a target; mode picks the function.
 */
public final class FunctionAdapter implements Function {
    public final Object target;
    public final byte mode;

    public FunctionAdapter(Object target, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object call(Object value) {
        switch (mode) {
            case 18:
                return StorioActionStore.runDeleteOldRows((StorioActionStore) target, (PutResult) value);
            default:
                return StorioLogStore.deleteOldRowsAfter((StorioLogStore) target, (PutResult) value);
        }
    }
}
