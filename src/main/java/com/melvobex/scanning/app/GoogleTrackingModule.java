/*
 * Supplies an analytics Tracker and a GoogleTrackingManager built from the event bus and that
 * tracker. The component passes provideTracker's result into provideTrackingManager.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.google.android.gms.internal.gtm.zzbu;
import com.melvobex.scanning.tracking.GoogleTrackingManager;
import com.melvobex.scanning.tracking.TrackingManager;

import com.google.android.gms.analytics.Tracker;
import unnamed.EventBus;
import com.google.android.gms.analytics.GoogleAnalytics;

public final class GoogleTrackingModule {
   public GoogleTrackingModule() {
   }

   /**
    * Creates the Tracker while holding the GoogleAnalytics object's lock, then calls zzW on it
    * before returning it.
    */
   public Tracker provideTracker(Context context) {
      GoogleAnalytics analytics = zzbu.zzg(context).zzc();
      analytics.m = false;
      synchronized (analytics) {
         Tracker tracker = new Tracker((zzbu) analytics.f);
         tracker.zzW();
         return tracker;
      }
   }

   public TrackingManager provideTrackingManager(EventBus bus, Tracker tracker) {
      return new GoogleTrackingManager(bus, tracker);
   }
}
