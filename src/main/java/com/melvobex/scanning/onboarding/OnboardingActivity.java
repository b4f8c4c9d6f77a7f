/*
 * Hosts the onboarding flow in one frame layout and swaps what it shows as the view model's
 * current step changes. onCreate injects dependencies, sets the layout, obtains the
 * OnboardingViewModel through the injected factory and observes its step. showStep maps each step
 * to one action: the credentials fragment, the account list pushed onto the back stack, or leaving
 * for MainActivity. The view model and factory are late-set fields whose getters throw until
 * onCreate has filled them.
 */
package com.melvobex.scanning.onboarding;

import android.content.Intent;

import android.os.Bundle;

import com.melvobex.scanning.BaseActivity;
import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.account.AccountListFragment;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.model.OnboardingStep;

import androidx.fragment.app.FragmentManager;
import unnamed.Assertions;
import unnamed.CallbackRouter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentTransactionRecord;
import kotlin.NoWhenBranchMatchedException;
import unnamed.ViewModelSource;

public final class OnboardingActivity extends BaseActivity {

    public OnboardingViewModel viewModel;
    public ViewModelFactory viewModelFactory;

    public final void setViewModel(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before getViewModelFactory below, which throws while the factory is
        // unset.
        ScanningApp.get(this)
                .component()
                .inject(this);

        // The layout is set before any step is shown, since showStep replaces fragments into
        // R.id.root.
        setContentView(R.layout.frame);

        // The credentials fragment also obtains OnboardingViewModel with this activity as host.
        setViewModel((OnboardingViewModel) new ViewModelSource(this, getViewModelFactory())
                .obtain(OnboardingViewModel.class));

        // Passing this as owner ties the step observation to the activity's lifecycle.
        getViewModel().getStep().observe(this, new CallbackRouter(this, (byte) 12));

    }

    public final OnboardingViewModel getViewModel() {
        OnboardingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // Reading before onCreate has set the view model throws
            // UninitializedPropertyAccessException.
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

    public static void onStepChanged(OnboardingActivity activity, OnboardingStep onboardingStep) {
        showStep(activity, onboardingStep);
    }

    private static void showStep(OnboardingActivity activity, OnboardingStep onboardingStep) {
        // A null step is treated like an unknown one and throws.
        if (onboardingStep == null) {
            throw new NoWhenBranchMatchedException();
        }

        switch (onboardingStep) {
            case CREDENTIALS: {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fragmentManager);
                int containerViewId = R.id.root;

                OnboardingCredentialsFragment fragment = new OnboardingCredentialsFragment();
                if (containerViewId != 0) {
                    // Replace rather than add, so the container holds one step fragment at a time;
                    // this transaction is not put on the back stack.
                    fragmentTransaction.addOperation(containerViewId, fragment, null, FragmentTransactionRecord.OP_REPLACE);
                    fragmentTransaction.commitInternal(false, true);
                } else {
                    Assertions.invalidArgument("Must use non-zero containerViewId");
                }
                break;
            }
            case ACCOUNTS: {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fragmentManager);
                // The account list is pushed with a null back stack name, so Back pops it and
                // restores whatever the container held before.
                if (fragmentTransaction.allowAddToBackStack) {
                    fragmentTransaction.addToBackStack = true;
                    fragmentTransaction.backStackName = null;
                    int containerViewId = R.id.root;

                    AccountListFragment fragment = new AccountListFragment();
                    if (containerViewId != 0) {
                        fragmentTransaction.addOperation(containerViewId, fragment, null, FragmentTransactionRecord.OP_REPLACE);
                        fragmentTransaction.commitInternal(false, true);
                    } else {
                        Assertions.invalidArgument("Must use non-zero containerViewId");
                    }

                } else {
                    // If this transaction may not join the back stack, an invalid state is
                    // reported and nothing is committed.
                    Assertions.invalidState("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                break;
            }
            // The last step shows no fragment; it closes onboarding and opens the events screen.
            case COMPLETED:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes onboarding, so Back from MainActivity does not return to it.
                activity.finish();
                break;
            default:
                // Any step value without a case above throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
