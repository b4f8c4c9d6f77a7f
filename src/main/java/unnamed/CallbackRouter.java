package unnamed;

import com.belnozo.decode.DecodeResult;
import com.belnozo.decode.ReadListener;
import com.google.android.material.internal.CheckableImageButton;
import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.account.AccountListFragment;
import com.melvobex.scanning.action.StorioActionStore;
import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.Transaction;
import com.melvobex.scanning.api.model.diagnostics.Diagnostics;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.event.EventsView;
import com.melvobex.scanning.log.StorioLogStore;
import com.melvobex.scanning.onboarding.OnboardingActivity;
import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.onboarding.model.OnboardingStep;
import com.melvobex.scanning.scan.hardware.DatalogicScanner;
import com.melvobex.scanning.sync.SyncActivity;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.time.NtpTimeValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * One object serves many callback interfaces. The switching methods select their handler by kind
 * and cast target to the type that handler needs. The kind passed in must match the interface
 * through which the object is used.
 */
public final class CallbackRouter implements ValueAction, ValueFunction, ReadListener, InstanceFactory, EventsView.StartScanningListener, StepObserver, ResultMapper, IconRefresher {
    public final byte kind;
    public final Object target;

    public CallbackRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The methods without a switch ignore kind and assume target has one fixed type. Any other
     * target fails with ClassCastException.
     */
    @Override
    public void updateAccessibility() {
        IconLayout layout = (IconLayout) this.target;
        CheckableImageButton checkableImageButton = layout.iconButton;
        TooltipArrowDrawableCompat.applyIconState(checkableImageButton, layout.iconListener, checkableImageButton.getContentDescription());
    }

    @Override
    public Object apply(Object value) {
        return NtpTimeValidator.applyFunction((MappingFunction) this.target, value);
    }

    @Override
    public Object construct() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    Constructor constructor = (Constructor) target;
                    try {
                        // A null argument array means the constructor is called with zero
                        // arguments.
                        return constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The constructor's own exception, not the reflection wrapper, becomes the
                        // cause.
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                                + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        RecordSupport recordSupport = ReflectionUtil.recordSupport;
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                }
            default:
                {
                    Class cls = (Class) target;
                    try {
                        // Any allocator failure is wrapped in a message naming the class and the
                        // ways to supply an instance.
                        return InstanceAllocator.DEFAULT.newInstance(cls);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + cls
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    @Override
    public void call(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AccountListFragment.handleAccountsResult((AccountCallback) target, value);
                return;
            case 1:
                AccountListFragment.handleAccountsError((AccountCallback) target, value);
                return;
            case 7:
                EventManager.invokeRefreshCallback((EventManager) target, (List) value);
                return;
            case 13:
                OnboardingCredentialsFragment.handleLoginResult((CredentialsCallback) target, value);
                return;
            case 14:
                OnboardingCredentialsFragment.handleLoginError((CredentialsCallback) target, value);
                return;
            case 15:
                OnboardingCredentialsFragment.handleValidationResult((CredentialsCallback) target, value);
                return;
            case 16:
                OnboardingCredentialsFragment.handleValidationError((CredentialsCallback) target, value);
                return;
            case 20:
                SyncActivity.showSyncProgress((SyncActivity) target, (SyncManager.SyncProgress) value);
                return;
            case 21:
                SyncManager.handleSyncResponse((SyncResultCallback) target, (SyncResponse) value);
                return;
            case 22:
                // For this kind, the target is a boolean array rather than a callback object.
                SyncManager.checkTransaction((boolean[]) target, (Transaction) value);
                return;
            case 25:
                UserManager.handleLoginResponse((UserCallback) target, value);
                return;
            default:
                UserManager.handleLoginFailure((UserCallback) target, value);
                return;
        }
    }

    @Override
    public void onRead(DecodeResult decodeResult) {
        DatalogicScanner.handleDecodeResult((DatalogicScanner) this.target, decodeResult);
    }

    @Override
    public void onStartScanningClicked(int[] eventIds) {
        MainActivity.startScanning((MainActivity) this.target, eventIds);
    }

    @Override
    public void onStepChanged(Object value) {
        OnboardingActivity.showStep((OnboardingActivity) this.target, (OnboardingStep) value);
    }

    @Override
    public Object produce(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                return ((ApiService) target).sendDiagnostics((Diagnostics) value);
            case 18:
                return StorioActionStore.getActionsToSync((StorioActionStore) target, (StoreDatabase) value);
            case 19:
                return StorioLogStore.getLogsToSend((StorioLogStore) target, (StoreDatabase) value);
            default:
                return UserManager.applyFunction((MappingFunction) target, value);
        }
    }
}
