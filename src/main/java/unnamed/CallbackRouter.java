/*
 * Funnels callbacks from several listener interfaces into static helpers that receive the stored
 * target as their first argument. Only call(Object) consults kind, choosing among the onboarding
 * credential consumers and the sync helpers; the three-argument call, onRead,
 * onStartScanningClicked and onChanged each ignore kind and cast target to one fixed type. One
 * instance therefore serves one role, and the target's runtime type must match the route it will
 * reach.
 */
package unnamed;

import com.belnozo.decode.DecodeResult;
import com.belnozo.decode.ReadListener;
import android.util.Pair;

import androidx.lifecycle.Observer;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.Transaction;
import com.melvobex.scanning.event.EventsView;
import com.melvobex.scanning.onboarding.OnboardingActivity;
import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;
import com.melvobex.scanning.onboarding.model.OnboardingStep;
import com.melvobex.scanning.scan.hardware.DatalogicScanner;
import com.melvobex.scanning.settings.DiagnosticsManager;
import com.melvobex.scanning.sync.SyncManager;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func3;

public final class CallbackRouter implements Action1, Func3, ReadListener, EventsView.StartScanningListener, Observer {
    public final byte kind;
    public final Object target;

    /**
     * kind and target must be paired: each route casts target to a different type, so a mismatch
     * fails with ClassCastException at the first callback.
     */
    public CallbackRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void call(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        // Any kind other than 13 to 16, 21 or 22 makes this call a silent no-op.
        switch (kind) {
            case 13:
                OnboardingCredentialsFragment.invokeLoginConsumer((CredentialsFunction) target, value);
                return;
            case 14:
                OnboardingCredentialsFragment.invokeUserNameConsumer((CredentialsFunction) target, value);
                return;
            case 15:
                OnboardingCredentialsFragment.invokePasswordConsumer((CredentialsFunction) target, value);
                return;
            case 16:
                OnboardingCredentialsFragment.invokeScannerNameConsumer((CredentialsFunction) target, value);
                return;
            case 21:
                SyncManager.accessRequestNextTransactions((LatestValueSubject) target, (SyncResponse) value);
                return;
            case 22:
                // Here target is a boolean array rather than an object, handed to the helper
                // unchanged together with the Transaction.
                SyncManager.accessUpdateAlphaNumeric((boolean[]) target, (Transaction) value);
                return;
        }
    }

    @Override
    public Object call(Object pair10k, Object pair100k, Object log) {
        return DiagnosticsManager.buildDiagnostics((DiagnosticsManager) this.target, (Pair) pair10k, (Pair) pair100k, (List) log);
    }

    @Override
    public void onRead(DecodeResult decodeResult) {
        DatalogicScanner.handleReadResult((DatalogicScanner) this.target, decodeResult);
    }

    @Override
    public void onStartScanningClicked(int[] eventIds) {
        MainActivity.startScanning((MainActivity) this.target, eventIds);
    }

    @Override
    public void onChanged(Object value) {
        OnboardingActivity.onStepChanged((OnboardingActivity) this.target, (OnboardingStep) value);
    }
}
