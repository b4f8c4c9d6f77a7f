package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics (play-services-analytics is not served): the instance the trackers
 * are made from.
 */
public final class GoogleAnalytics {
    public boolean m = true;
    public final Object f;

    public GoogleAnalytics(Object container) {
        this.f = container;
    }
}
