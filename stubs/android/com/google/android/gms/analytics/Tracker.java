package com.google.android.gms.analytics;

import com.google.android.gms.internal.gtm.zzbu;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Stand-in for Google Analytics' Tracker (play-services-analytics is not served): it keeps the
 * fields set on it and logs each hit with them instead of sending it.
 */
public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public Tracker(zzbu container) {
    }

    public void zzW() {
    }

    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Timber.d("Tracking hit %s", sent);
    }
}
