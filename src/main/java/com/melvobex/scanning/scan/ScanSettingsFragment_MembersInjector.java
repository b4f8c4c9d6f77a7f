/*
 * Dagger members injector that fills the fragment's two manager fields. injectMembers takes a
 * fresh value from each provider on every call and assigns it through the static inject methods,
 * which write the fields directly.
 */
package com.melvobex.scanning.scan;

import com.melvobex.scanning.event.EventManager;

import dagger.MembersInjector;
import unnamed.Provider;

public final class ScanSettingsFragment_MembersInjector implements MembersInjector<ScanSettingsFragment> {
  private final Provider<ScanManager> mScanManagerProvider;

  private final Provider<EventManager> mEventManagerProvider;

  private ScanSettingsFragment_MembersInjector(Provider<ScanManager> mScanManagerProvider, Provider<EventManager> mEventManagerProvider) {
    this.mScanManagerProvider = mScanManagerProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  @Override
  public void injectMembers(ScanSettingsFragment instance) {
    injectMScanManager(instance, mScanManagerProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static MembersInjector<ScanSettingsFragment> create(Provider<ScanManager> mScanManagerProvider, Provider<EventManager> mEventManagerProvider) {
    return new ScanSettingsFragment_MembersInjector(mScanManagerProvider, mEventManagerProvider);
  }

  /**
   * Static, so a field can be set on an instance without going through a provider.
   */
  public static void injectMEventManager(ScanSettingsFragment instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMScanManager(ScanSettingsFragment instance, ScanManager mScanManager) {
    instance.mScanManager = mScanManager;
  }
}
