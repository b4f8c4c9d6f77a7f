/*
 * Runs the login step of onboarding. It binds the credentials layout, passes each edit of the user
 * name, password and scanner name fields to OnboardingViewModel as a String, and enables the login
 * button only for valid credentials. Dependencies and the view model are set in onCreate, views
 * are wired in onViewCreated and the text streams are subscribed in onResume, so the getters that
 * throw on unset fields must not run earlier. A login tap subscribes to the view model's login
 * Completable, and a failure comes back through handleLoginError, which logs it, shows it and
 * restores the button.
 */
package com.melvobex.scanning.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.melvobex.scanning.BaseFragment;
import com.melvobex.scanning.R;
import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.databinding.OnboardingCredentialsBinding;
import com.melvobex.scanning.onboarding.model.Credentials;
import com.melvobex.scanning.onboarding.model.DefaultCredentials;
import com.melvobex.scanning.tracking.TrackingManager;
import com.melvobex.scanning.util.IntentUtils;

import java.util.Objects;

import unnamed.AppLog;
import unnamed.CallbackRouter;
import unnamed.ClickRouter;
import rx.Completable;
import unnamed.CompletableMapper;
import unnamed.CompletableSubscriber;
import unnamed.CompositeSubscription;
import unnamed.CredentialsFunction;
import unnamed.CredentialsListener;
import kotlin.reflect.KProperty;
import unnamed.DelegatedPropertyRef;
import kotlin.jvm.internal.Intrinsics;
import com.melvobex.error.ErrorHandler;
import kotlin.jvm.functions.Function1;
import unnamed.LoginCompletedAction;
import rx.Observable;
import rx.Scheduler;
import unnamed.Schedulers;
import unnamed.SubscriptionHolder;
import unnamed.TextChangeObservables;
import kotlin.Unit;
import unnamed.ViewBindingDelegate;
import unnamed.ViewModelSource;

public final class OnboardingCredentialsFragment extends BaseFragment {

    /**
     * Property reference handed to bindingDelegate.getValue in getBinding.
     */
    static final KProperty[] delegatedProperties = {new DelegatedPropertyRef(OnboardingCredentialsFragment.class, "getBinding()Lcom/melvobex/scanning/databinding/OnboardingCredentialsBinding;")};
    /**
     * Set by injection or by the setters below; each getter throws
     * UninitializedPropertyAccessException while its field is null.
     */
    public DefaultCredentials defaultCredentials;
    public ViewModelFactory viewModelFactory;
    public ErrorHandler errorHandler;
    public TrackingManager trackingManager;
    public OnboardingViewModel viewModel;
    /**
     * Turns the fragment's view into an OnboardingCredentialsBinding using the binder's INSTANCE;
     * it is read only through getBinding.
     */
    private final ViewBindingDelegate bindingDelegate;

    public OnboardingCredentialsFragment() {
        this.bindingDelegate = new ViewBindingDelegate(this, OnboardingCredentialsBinder.INSTANCE);
    }

    public final void setViewModel(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public final void setDefaultCredentials(DefaultCredentials defaultCredentials) {
        this.defaultCredentials = defaultCredentials;
    }

    public final void setTrackingManager(TrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }

    public final void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public final DefaultCredentials getDefaultCredentials() {
        DefaultCredentials defaultCredentials = this.defaultCredentials;
        if (defaultCredentials == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultCredentials");
            throw null;
        }
        return defaultCredentials;
    }

    public final ErrorHandler getErrorHandler() {
        ErrorHandler errorHandler = this.errorHandler;
        if (errorHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorHandler");
            throw null;
        }
        return errorHandler;
    }

    public final TrackingManager getTrackingManager() {
        TrackingManager trackingManager = this.trackingManager;
        if (trackingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
            throw null;
        }
        return trackingManager;
    }

    public final OnboardingViewModel getViewModel() {
        OnboardingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return viewModelFactory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inject before getViewModelFactory, which throws while the factory is unset.
        ScanningApp.get(this.getContext())
                .component()
                .inject(this);

        // Obtained with the hosting activity as host, the same host OnboardingActivity uses, not
        // with this fragment; requireActivity throws IllegalStateException if the fragment is not
        // attached.
        OnboardingViewModel model = (OnboardingViewModel) new ViewModelSource(Objects.requireNonNull(requireActivity()), getViewModelFactory())
                .obtain(OnboardingViewModel.class);
        this.setViewModel(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.onboarding_credentials, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each of the three fields becomes a text-change stream observed on the main thread, whose
        // values go to a CredentialsFunction bound to this fragment; every resulting subscription
        // is added to the fragment's subscription set.
        CompositeSubscription subscription = this.getSubscriptions();

        Observable<CharSequence> userNameInput = TextChangeObservables.changesOf(this.getBinding().userNameInput);
        Observable<CharSequence> userNameChanges = userNameInput
                .observeOn(Schedulers.main());

        CredentialsFunction userNameInvoker = new CredentialsFunction(this, (byte) 1);
        CallbackRouter usernameCallback = new CallbackRouter(userNameInvoker, (byte) 14);
        subscription.add(userNameChanges.subscribe(usernameCallback));

        CompositeSubscription subscription2 = this.getSubscriptions();
        Observable<CharSequence> passwordInput = TextChangeObservables.changesOf(this.getBinding().passwordInput);
        Observable<CharSequence> passwordChanges = passwordInput
                .observeOn(Schedulers.main());

        CredentialsFunction passwordInvoker = new CredentialsFunction(this, (byte) 2);
        CallbackRouter passwordCallback = new CallbackRouter(passwordInvoker, (byte) 15);
        subscription2.add(passwordChanges.subscribe(passwordCallback));

        CompositeSubscription subscription3 = this.getSubscriptions();
        Observable<CharSequence> scannerNameInput = TextChangeObservables.changesOf(this.getBinding().scannerNameInput);
        Observable<CharSequence> scannerNameChanges = scannerNameInput
                .observeOn(Schedulers.main());

        CredentialsFunction scannerNameInvoker = new CredentialsFunction(this, (byte) 3);
        CallbackRouter scannerNameCallback = new CallbackRouter(scannerNameInvoker, (byte) 16);
        subscription3.add(scannerNameChanges.subscribe(scannerNameCallback));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OnboardingCredentialsFragment mainRef = this;

        // handleUserNameLongClick returns onDefaultCredentials, which is false, so the long click
        // is not consumed and the field's own long-click handling still runs.
        this.getBinding().userNameInput.
                setOnLongClickListener(longClickedView -> handleUserNameLongClick(mainRef, longClickedView));

        this.getBinding().loginButton
                .setOnClickListener(new ClickRouter(this, (byte) 4));

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        toolbar.setTitle(this.getString(R.string.melvobex));
        toolbar.inflateMenu(R.menu.onboarding_credentials);
        toolbar.setOnMenuItemClickListener(new CredentialsListener(this));

        OnboardingViewModel mainModel = this.getViewModel();

        CredentialsListener credentialsObserver = new CredentialsListener(this);
        // Observed with the view lifecycle owner rather than the fragment, so the observation
        // follows the views it updates.
        mainModel.getCredentials().observe(this.getViewLifecycleOwner(), credentialsObserver);

        this.getTrackingManager().trackScreen("Login");
    }

    private static boolean handleUserNameLongClick(OnboardingCredentialsFragment onboardingCredentialsFragment, View view) {
        return onboardingCredentialsFragment.onDefaultCredentials();
    }

    public static boolean handleMenuItemClick(OnboardingCredentialsFragment onboardingCredentialsFragment, MenuItem item) {
        return handleInfoMenuItem(onboardingCredentialsFragment, item);
    }

    public static void performLogin(OnboardingCredentialsFragment onboardingCredentialsFragment, View view) {
        // Static entry point for click callbacks; it leads to onLoginClicked.
        handleLoginClick(onboardingCredentialsFragment, view);
    }

    private static void handleLoginClick(OnboardingCredentialsFragment onboardingCredentialsFragment, View view) {
        onboardingCredentialsFragment.onLoginClicked();
    }

    private void onLoginClicked() {
        // Disabling the button and showing "..." blocks repeat taps while the login runs;
        // handleLoginError restores both on failure.
        this.getBinding().loginButton.setEnabled(false);
        this.getBinding().loginButton.setText("...");

        CompositeSubscription subscriptions = this.getSubscriptions();


        Completable login = this.getViewModel().login();
        Scheduler scheduler = Schedulers.main();

        Completable loginCompletable = Completable.create(
                new CompletableMapper(login, scheduler, (byte) 1)
        );


        LoginCompletedAction completeCallback = new LoginCompletedAction();

        CredentialsFunction funcWrapper = new CredentialsFunction(this, (byte) 0);
        CallbackRouter errCallback = new CallbackRouter(funcWrapper, (byte) 13);
        SubscriptionHolder onSubscribedCallback = new SubscriptionHolder((byte) 0);

        // Completion goes to LoginCompletedAction and errors go to a CallbackRouter over a
        // CredentialsFunction bound to this fragment; the holder given as the second argument
        // joins the subscription set once subscribe has been called.
        CompletableSubscriber loginCallback = new CompletableSubscriber(completeCallback, onSubscribedCallback, errCallback);
        loginCompletable.subscribe(loginCallback);

        subscriptions.add(onSubscribedCallback);
    }

    private static void applyPasswordConsumer(Function1 func, Object arg) {
        // Runs the function for its side effect and drops its result.
        func.invoke(arg);
    }

    /**
     * Public static entry that runs the wrapper as a Function1 on the given value; the user name,
     * scanner name and login entries below work the same way.
     */
    public static void invokePasswordConsumer(CredentialsFunction wrapper, Object arg) {
        applyPasswordConsumer(wrapper, arg);
    }

    public static Unit failLogin(OnboardingCredentialsFragment onboardingCredentialsFragment, Throwable error) {
        return handleLoginError(onboardingCredentialsFragment, error);
    }

    private static Unit handleLoginError(final OnboardingCredentialsFragment onboardingCredentialsFragment, final Throwable error) {
        // Logs first, then shows the error against credentialsWrapper, then re-enables the button
        // and sets its label back from R.string.button_login.
        AppLog.instance.log(error);
        onboardingCredentialsFragment.getErrorHandler()
                .showError(error, onboardingCredentialsFragment.getBinding().credentialsWrapper);
        onboardingCredentialsFragment.getBinding().loginButton.setEnabled(true);
        onboardingCredentialsFragment.getBinding().loginButton
                .setText(onboardingCredentialsFragment.getString(R.string.button_login));
        // Returns Unit so the method fits Function1-shaped callbacks.
        return Unit.INSTANCE;
    }

    private static void applyUsernameConsumer(Function1 func, Object arg) {
        func.invoke(arg);
    }

    public static void invokeUserNameConsumer(CredentialsFunction wrapper, Object arg) {
        applyUsernameConsumer(wrapper, arg);
    }

    private static Unit applyUsername(final OnboardingCredentialsFragment onboardingCredentialsFragment, final CharSequence charSequence) {
        // toString takes a String copy of the current text, so the view model does not keep the
        // field's CharSequence.
        onboardingCredentialsFragment.getViewModel().setUsername(charSequence.toString());
        return Unit.INSTANCE;
    }

    public static void updateLoginButton(
            OnboardingCredentialsFragment onboardingCredentialsFragment,
            Credentials credentials) {
        enableLoginForCredentials(onboardingCredentialsFragment, credentials);
    }

    private static final boolean handleInfoMenuItem(
            OnboardingCredentialsFragment onboardingCredentialsFragment,
            MenuItem menuItem
    ) {
        // Only the info item is handled here and consumed by returning true; any other item goes
        // to the default onOptionsItemSelected.
        if (menuItem.getItemId() == R.id.action_info) {
            Context context = onboardingCredentialsFragment.getContext();
            IntentUtils.openWebsite(context, "http://www.vendor.example/");
            return true;
        } else {
            return onboardingCredentialsFragment.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Does nothing; in this class only handleLoginError changes the button back after a login
     * attempt.
     */
    public static void completeLogin() {
        noop();
    }

    private static void noop() {
    }

    private static void applyScannerNameConsumer(Function1 func, Object arg) {
        func.invoke(arg);
    }

    public static void invokeScannerNameConsumer(CredentialsFunction wrapper, Object arg) {
        applyScannerNameConsumer(wrapper, arg);
    }

    private boolean onDefaultCredentials() {
        // Always false, so the user name long click changes nothing and is not consumed.
        return false;
    }

    private static Unit applyScannerName(final OnboardingCredentialsFragment onboardingCredentialsFragment, final CharSequence charSequence) {
        onboardingCredentialsFragment.getViewModel().setScannerName(charSequence.toString());
        return Unit.INSTANCE;
    }

    private static void applyLoginConsumer(Function1 func, Object arg) {
        func.invoke(arg);
    }

    private static void enableLoginForCredentials(
            OnboardingCredentialsFragment onboardingCredentialsFragment,
            Credentials cred) {
        // Enabled only for non-null credentials whose isValid is true; null credentials disable
        // the button.
        onboardingCredentialsFragment.getBinding().loginButton
                .setEnabled(cred != null && cred.isValid());
    }

    public static void invokeLoginConsumer(CredentialsFunction wrapper, Object arg) {
        applyLoginConsumer(wrapper, arg);
    }

    public static Unit setUsernameFromInput(OnboardingCredentialsFragment onboardingCredentialsFragment, CharSequence username) {
        return applyUsername(onboardingCredentialsFragment, username);
    }

    public static Unit setPasswordFromInput(OnboardingCredentialsFragment onboardingCredentialsFragment, CharSequence password) {
        return applyPassword(onboardingCredentialsFragment, password);
    }

    public static Unit setScannerNameFromInput(
            OnboardingCredentialsFragment onboardingCredentialsFragment,
            CharSequence scannerName) {
        return applyScannerName(onboardingCredentialsFragment, scannerName);
    }

    private final OnboardingCredentialsBinding getBinding() {
        // Every view access in this class reads the binding through the delegate here.
        return (OnboardingCredentialsBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private static Unit applyPassword(final OnboardingCredentialsFragment onboardingCredentialsFragment, final CharSequence charSequence) {
        onboardingCredentialsFragment.getViewModel().setPassword(charSequence.toString());
        return Unit.INSTANCE;
    }
}
