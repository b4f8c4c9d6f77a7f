/*
 * Fills seven fields of a ScanActivity from providers, implementing Dagger's MembersInjector.
 * create stores the providers, and injectMembers gets a value from each and assigns it. The event
 * bus and user manager are assigned through the static setters of BaseActivity_MembersInjector and
 * AuthenticatedActivity_MembersInjector. The event manager, scan manager, tracking manager, sync
 * manager and hardware scanner are assigned through this class's own setters.
 */
package com.melvobex.scanning.scan;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.scan.hardware.HardwareScanner;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.tracking.TrackingManager;

import unnamed.EventBus;
import dagger.MembersInjector;
import unnamed.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<EventManager> mEventManagerProvider;

  private final Provider<ScanManager> mScanManagerProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<HardwareScanner> hardwareScannerProvider;

  /**
   * Private; instances come from create only.
   */
  private ScanActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<ScanManager> mScanManagerProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<HardwareScanner> hardwareScannerProvider) {
    this.mBusProvider = mBusProvider;
    this.userManagerProvider = userManagerProvider;
    this.mEventManagerProvider = mEventManagerProvider;
    this.mScanManagerProvider = mScanManagerProvider;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.hardwareScannerProvider = hardwareScannerProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<ScanManager> mScanManagerProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<HardwareScanner> hardwareScannerProvider) {
    return new ScanActivity_MembersInjector(
        mBusProvider,
        userManagerProvider,
        mEventManagerProvider,
        mScanManagerProvider,
        mTrackingManagerProvider,
        syncManagerProvider,
        hardwareScannerProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // Each provider is queried once per injectMembers call, in the listed order, so any side
    // effects of the providers happen in that order.
    BaseActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    AuthenticatedActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The remaining five fields are set through this class's own setters, which write directly to
    // ScanActivity fields reachable from this package.
    injectMEventManager(instance, mEventManagerProvider.get());
    injectMScanManager(instance, mScanManagerProvider.get());
    injectMTrackingManager(instance, mTrackingManagerProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectHardwareScanner(instance, hardwareScannerProvider.get());
  }

  /**
   * Static, so a caller can inject a single field with an existing value; null is stored
   * unchanged.
   */
  public static void injectMEventManager(ScanActivity instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMScanManager(ScanActivity instance, ScanManager mScanManager) {
    instance.mScanManager = mScanManager;
  }

  public static void injectMTrackingManager(
      ScanActivity instance, TrackingManager mTrackingManager) {
    instance.mTrackingManager = mTrackingManager;
  }

  public static void injectSyncManager(ScanActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * This is the last assignment in injectMembers, so by the time it runs the six other fields have
   * already been filled.
   */
  public static void injectHardwareScanner(
      ScanActivity instance, HardwareScanner hardwareScanner) {
    instance.hardwareScanner = hardwareScanner;
  }
}
