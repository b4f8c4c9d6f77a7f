/*
 * Wraps GoogleTrackingModule.provideTrackingManager as an InstanceProvider so the TrackingManager
 * can be built on demand. create fixes the module and the two upstream providers. The static
 * provideTrackingManager makes the call and runs the Preconditions.checkNotNull check. get feeds
 * it values pulled from those providers.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.tracking.TrackingManager;

import com.google.android.gms.analytics.Tracker;
import unnamed.InstanceProvider;
import unnamed.EventBus;
import unnamed.Preconditions;

/**
 * Supplies the TrackingManager built by GoogleTrackingModule from a EventBus and an
 * Tracker.
 */
public final class GoogleTrackingModule_ProvideTrackingManagerFactory implements InstanceProvider {
  private final GoogleTrackingModule module;

  private final InstanceProvider busProvider;

  private final InstanceProvider trackerProvider;

  private GoogleTrackingModule_ProvideTrackingManagerFactory(
      GoogleTrackingModule module, InstanceProvider busProvider, InstanceProvider trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
  }

  public static GoogleTrackingModule_ProvideTrackingManagerFactory create(
      GoogleTrackingModule module,
      InstanceProvider busProvider,
      InstanceProvider trackerProvider) {
    return new GoogleTrackingModule_ProvideTrackingManagerFactory(
        module, busProvider, trackerProvider);
  }

  public static TrackingManager provideTrackingManager(
      GoogleTrackingModule instance, EventBus bus, Tracker tracker) {
    TrackingManager provided = instance.provideTrackingManager(bus, tracker);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  /**
   * Pulls the bus first and the tracker second on every call, casting each one. A provider that
   * yields the wrong type fails here with ClassCastException before the module is reached.
   */
  @Override
  public TrackingManager get() {
    return provideTrackingManager(
        module, (EventBus) busProvider.get(), (Tracker) trackerProvider.get());
  }
}
