// Stand-in for the service container of Google Analytics (play-services-analytics), which no
// registry reached here serves: it holds the app's context and its one analytics instance.
package com.google.android.gms.internal.gtm;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public final class zzbu {
    private static zzbu instance;

    private final Context context;
    private final GoogleAnalytics analytics;

    private zzbu(Context context) {
        this.context = context.getApplicationContext();
        this.analytics = new GoogleAnalytics(this);
    }

    public static synchronized zzbu zzg(Context context) {
        if (instance == null) {
            instance = new zzbu(context);
        }
        return instance;
    }

    public GoogleAnalytics zzc() {
        return analytics;
    }
}
