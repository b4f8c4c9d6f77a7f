/*
 * Fills three fields of an already constructed ScanningApp. create captures providers for the user
 * manager, log store and hardware scanner. injectMembers fetches one value from each, in that
 * order, and assigns them through the static setters. Those setters write the fields directly, so
 * the fields must be visible to this package and not private.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.scan.hardware.HardwareScanner;

import unnamed.FieldInjector;
import unnamed.InstanceProvider;

public final class ScanningApp_MembersInjector implements FieldInjector {
  private final InstanceProvider mUserManagerProvider;

  private final InstanceProvider mLogStoreProvider;

  private final InstanceProvider hardwareScannerProvider;

  private ScanningApp_MembersInjector(
      InstanceProvider mUserManagerProvider,
      InstanceProvider mLogStoreProvider,
      InstanceProvider hardwareScannerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mLogStoreProvider = mLogStoreProvider;
    this.hardwareScannerProvider = hardwareScannerProvider;
  }

  public static FieldInjector create(
      InstanceProvider mUserManagerProvider,
      InstanceProvider mLogStoreProvider,
      InstanceProvider hardwareScannerProvider) {
    return new ScanningApp_MembersInjector(
        mUserManagerProvider, mLogStoreProvider, hardwareScannerProvider);
  }

  public void injectMembers(ScanningApp instance) {
    injectMUserManager(instance, (UserManager) mUserManagerProvider.get());
    injectMLogStore(instance, (LogStore) mLogStoreProvider.get());
    injectHardwareScanner(instance, (HardwareScanner) hardwareScannerProvider.get());
  }

  /**
   * Untyped entry point: an object that is not a ScanningApp fails the cast with
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ScanningApp) instance);
  }

  public static void injectMUserManager(ScanningApp instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMLogStore(ScanningApp instance, LogStore mLogStore) {
    instance.mLogStore = mLogStore;
  }

  public static void injectHardwareScanner(ScanningApp instance, HardwareScanner hardwareScanner) {
    instance.hardwareScanner = hardwareScanner;
  }
}
