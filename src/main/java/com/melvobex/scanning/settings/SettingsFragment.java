/*
 * Preference screen that, once injected with a user manager and a hardware scanner, loads the
 * settings layout. It fills the entries with the app version, the signed-in user's name, the
 * scanner name, the hardware scanner label and the current account. The account entry's button
 * opens account selection, and the account summary is reset on every resume so it reflects a
 * choice made there.
 */
package com.melvobex.scanning.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.melvobex.scanning.R;
import com.melvobex.scanning.account.SelectAccountActivity;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.scan.hardware.HardwareScanner;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends PreferenceFragment {

  public UserManager userManager;
  public HardwareScanner hardwareScanner;

  /**
   * Returns the injected manager, or throws an uninitialized-property exception if injection has
   * not yet run; the throw null after it is never reached.
   */
  public final UserManager getUserManager() {
    UserManager userManager = this.userManager;
    if (userManager != null) {
      return userManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userManager");
    throw null;
  }

  public final void setUserManager(UserManager userManager) {
    this.userManager = userManager;
  }

  public final HardwareScanner getHardwareScanner() {
    HardwareScanner hardwareScanner = this.hardwareScanner;
    if (hardwareScanner != null) {
      return hardwareScanner;
    }
    Intrinsics.throwUninitializedPropertyAccessException("hardwareScanner");
    throw null;
  }

  public final void setHardwareScanner(HardwareScanner hardwareScanner) {
    this.hardwareScanner = hardwareScanner;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the getters below are used, or they throw.
    ScanningApp.get(getActivity()).component().inject(this);

    addPreferencesFromResource(R.xml.preferences);

    findPreference("version").setTitle(getString(R.string.settings_label_version, "7.1.262631754"));
    // Assumes a signed-in user, since getUser() is dereferenced without a null check.
    findPreference("username").setSummary(getUserManager().getUser().getCredentials().getUserName());
    findPreference("scanner").setSummary(getUserManager().getUser().getCredentials().getScannerName());
    findPreference("hardware").setSummary(getHardwareScanner().getLabel());

    ((ButtonPreference) findPreference("account")).setOnButtonClickedListener(new ButtonPreference.OnButtonClickedListener() {
      @Override
      public void onButtonClicked() {
        // Open account selection
        startActivity(new Intent(getContext(), SelectAccountActivity.class));
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // Set here rather than in onCreate so that returning from account selection shows the newly
    // chosen account.
    findPreference("account").setSummary(getUserManager().getUser().getAccount().getName());
  }
}
