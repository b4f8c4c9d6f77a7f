/*
 * Declares the injection entry points of the graph that ScanningComponent extends and Initializer
 * returns: sixteen inject overloads, each taking one object of a listed type. Java picks the
 * overload from the argument's compile-time type. So an object held in a variable typed as one
 * listed class gets that class's overload even if its runtime class has its own entry.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.BaseActivity;
import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.account.AccountListFragment;
import com.melvobex.scanning.account.SelectAccountActivity;
import com.melvobex.scanning.action.ActionListActivity;
import com.melvobex.scanning.event.EventsView;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.onboarding.OnboardingActivity;
import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;
import com.melvobex.scanning.scan.ScanActivity;
import com.melvobex.scanning.scan.ScanSettingsFragment;
import com.melvobex.scanning.settings.DiagnosticsActivity;
import com.melvobex.scanning.settings.SettingsActivity;
import com.melvobex.scanning.settings.SettingsFragment;
import com.melvobex.scanning.sync.SyncActivity;

public interface ScanningGraph {

    void inject(ScanningApp scanningApp);

    void inject(BaseActivity baseActivity);

    void inject(ScanActivity scanActivity);

    void inject(ScanSettingsFragment scanSettingsFragment);

    void inject(DiagnosticsActivity diagnosticsActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(MainActivity mainActivity);

    void inject(EventsView eventsView);

    void inject(SettingsFragment settingsFragment);

    void inject(AccountListFragment accountFragment);

    void inject(SelectAccountActivity selectAccountActivity);

    void inject(ActionListActivity actionListActivity);

    void inject(OnboardingCredentialsFragment userCredentialsFragment);

    void inject(OnboardingActivity onboardingActivity);

    void inject(AuthenticatedActivity authenticatedActivity);

    void inject(SyncActivity syncActivity);
}
