/*
 * Adapts GoogleTrackingModule.provideTracker to InstanceProvider. create fixes the module and a
 * Context provider. Each get call takes a Context from that provider and passes it to the module.
 * The returned Tracker goes through Preconditions.checkNotNull before it is handed back.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import unnamed.InstanceProvider;
import unnamed.Preconditions;

/**
 * Supplies the Tracker that GoogleTrackingModule builds from the Context given by
 * contextProvider.
 */
public final class GoogleTrackingModule_ProvideTrackerFactory implements InstanceProvider {
  private final GoogleTrackingModule module;

  private final InstanceProvider contextProvider;

  private GoogleTrackingModule_ProvideTrackerFactory(
      GoogleTrackingModule module, InstanceProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GoogleTrackingModule_ProvideTrackerFactory create(
      GoogleTrackingModule module, InstanceProvider contextProvider) {
    return new GoogleTrackingModule_ProvideTrackerFactory(module, contextProvider);
  }

  /**
   * Static route for callers that already hold the module and a Context, so no provider is
   * consulted.
   */
  public static Tracker provideTracker(
      GoogleTrackingModule instance, Context context) {
    Tracker provided = instance.provideTracker(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, (Context) contextProvider.get());
  }
}
