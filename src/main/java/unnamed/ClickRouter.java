/*
 * Dispatches a click by the mode byte given at construction: mode 4 casts target to
 * OnboardingCredentialsFragment and calls its static performLogin with the view.
 */
package unnamed;

import android.view.View;

import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;

/**
 * The app's click listener lambdas; mode 4 is the login button of OnboardingCredentialsFragment.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final byte mode;

    /**
     * target must have the type the mode expects, or the cast in onClick throws
     * ClassCastException.
     */
    public ClickRouter(Object target, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 4:
                OnboardingCredentialsFragment.performLogin((OnboardingCredentialsFragment) target, view);
                return;
            default:
                // Any other mode throws on the first click, so a router built with a wrong mode
                // shows up at once.
                throw new IllegalStateException("Unknown click mode " + mode);
        }
    }
}
