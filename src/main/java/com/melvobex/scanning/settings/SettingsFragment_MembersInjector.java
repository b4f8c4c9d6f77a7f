/*
 * Dagger members injector for SettingsFragment: it stores a user manager provider and a hardware
 * scanner provider. Each injectMembers call takes one value from each and writes it straight into
 * the fragment's public fields.
 */
package com.melvobex.scanning.settings;

import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.scan.hardware.HardwareScanner;

import dagger.MembersInjector;
import unnamed.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<HardwareScanner> hardwareScannerProvider;

  private SettingsFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<HardwareScanner> hardwareScannerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.hardwareScannerProvider = hardwareScannerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<HardwareScanner> hardwareScannerProvider) {
    return new SettingsFragment_MembersInjector(
        userManagerProvider, hardwareScannerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Both fields are set on every call, so the fragment's getters stop throwing once this has
    // run.
    injectUserManager(instance, userManagerProvider.get());
    injectHardwareScanner(instance, hardwareScannerProvider.get());
  }

  public static void injectUserManager(SettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Static so a single field can be set on a fragment without building an injector.
   */
  public static void injectHardwareScanner(SettingsFragment instance, HardwareScanner hardwareScanner) {
    instance.hardwareScanner = hardwareScanner;
  }
}
