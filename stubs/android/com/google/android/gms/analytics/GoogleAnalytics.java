package com.google.android.gms.analytics;

import java.util.ArrayList;

/**
 * Stand-in for Google Analytics (play-services-analytics is not served): the instance the trackers
 * are made from.
 */
public final class GoogleAnalytics {
    public static final ArrayList n = new ArrayList();
    public boolean m = true;
    public final Object f;

    public GoogleAnalytics(Object container) {
        this.f = container;
    }
}
