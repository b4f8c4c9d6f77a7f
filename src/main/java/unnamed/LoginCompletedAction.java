package unnamed;

import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;

import rx.functions.Action0;

/**
 * The lambda run when OnboardingCredentialsFragment's login completes.
 */
public final class LoginCompletedAction implements Action0 {
    @Override
    public void call() {
        OnboardingCredentialsFragment.completeLogin();
    }
}
