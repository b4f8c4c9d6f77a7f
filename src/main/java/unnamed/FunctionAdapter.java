/*
 * Wraps four of the app's one-argument functions in one Func1: the mode chosen at construction
 * picks the function, and call casts the stored target and the incoming value to the types that
 * function needs. The four are sending diagnostics through the API, applying the clock validation,
 * and pruning old action or log rows after a put.
 */
package unnamed;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.melvobex.scanning.action.StorioActionStore;
import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.model.diagnostics.Diagnostics;
import com.melvobex.scanning.log.StorioLogStore;
import com.melvobex.scanning.time.NtpTimeValidator;

import kotlin.jvm.functions.Function1;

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
            case 6:
                return ((ApiService) target).sendDiagnostics((Diagnostics) value);
            case 11:
                return NtpTimeValidator.applyValidation((Function1) target, value);
            case 18:
                return StorioActionStore.runDeleteOldRows((StorioActionStore) target, (PutResult) value);
            default:
                // Every mode other than 6, 11 and 18 lands here, so an unexpected mode is treated
                // as the log-store case and throws ClassCastException unless the target is a
                // StorioLogStore.
                return StorioLogStore.deleteOldRowsAfter((StorioLogStore) target, (PutResult) value);
        }
    }
}
