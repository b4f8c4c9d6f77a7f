/*
 * Adapts one OnboardingCredentialsFragment to two callback interfaces, so a single instance can
 * serve as its toolbar's menu click listener and as an observer of its credentials. Each callback
 * passes the fragment and its argument on to a static method of the fragment.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;
import com.melvobex.scanning.onboarding.model.Credentials;

/**
 * OnboardingCredentialsFragment's lambdas for its toolbar menu clicks and its credentials observer.
 */
public final class CredentialsListener implements Toolbar.OnMenuItemClickListener, Observer {
    private final OnboardingCredentialsFragment fragment;

    public CredentialsListener(OnboardingCredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return OnboardingCredentialsFragment.handleMenuItemClick(fragment, item);
    }

    @Override
    public void onChanged(Object credentials) {
        // The observed value must be a Credentials, or the cast throws ClassCastException.
        OnboardingCredentialsFragment.updateLoginButton(fragment, (Credentials) credentials);
    }
}
