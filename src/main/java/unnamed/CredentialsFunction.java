/*
 * Adapts a Kotlin Function1 to static OnboardingCredentialsFragment handlers chosen by the mode
 * byte. Mode 0 receives the value as a Throwable, modes 1 and 2 as the typed username and
 * password, and every other mode as the scanner name.
 */
package unnamed;

import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;

import kotlin.jvm.functions.Function1;

/**
 * OnboardingCredentialsFragment's Function1 lambdas: 0 failed login, 1-3 the typed fields.
 */
public final class CredentialsFunction implements Function1 {
    public final OnboardingCredentialsFragment fragment;
    public final byte mode;

    public CredentialsFunction(OnboardingCredentialsFragment fragment, byte mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * The value is cast to the type its mode expects, so a wrong argument type ends in
     * ClassCastException; the handler's result is returned unchanged.
     */
    @Override
    public Object invoke(Object value) {
        switch (mode) {
            case 0:
                return OnboardingCredentialsFragment.failLogin(fragment, (Throwable) value);
            case 1:
                return OnboardingCredentialsFragment.setUsernameFromInput(fragment, (CharSequence) value);
            case 2:
                return OnboardingCredentialsFragment.setPasswordFromInput(fragment, (CharSequence) value);
            // default covers mode 3 and every other byte, so an unknown mode sets the scanner name
            // rather than failing.
            default:
                return OnboardingCredentialsFragment.setScannerNameFromInput(fragment, (CharSequence) value);
        }
    }
}
