/*
 * Keeps Gson-encoded JSON strings in the private "prefs_cache" SharedPreferences. Events sit under
 * one fixed key, and scan configs sit under a key built from a sorted set of event ids. write and
 * read store values under keys the caller chooses. Every write uses apply, which updates memory at
 * once and saves to disk asynchronously.
 */
package com.melvobex.scanning.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvobex.scanning.api.model.Event;

import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class DiskCache {

    private static final String PREF_EVENTS = "PREF_EVENTS";
    private static final String PREF_SCAN_CONFIG = "PREF_SCAN_CONFIG_";

    protected final Context mContext;
    protected final SharedPreferences mPrefs;
    protected final Gson mGson;

    public static class ScanConfig {
        public boolean isAnyTicketAllowed;
        public int[] allowedTicketTypeIds;
    }

    public DiskCache(Context context, Gson gson) {
        mContext = context;
        mPrefs = context.getSharedPreferences("prefs_cache", Context.MODE_PRIVATE);
        mGson = gson;
    }

    // Builds the preference key from the event ids, sorted in place
    private static String generateScanConfigKey(int[] eventIds) {
        // Sorting makes the key independent of id order: {3,1,2} and {1,2,3} both give
        // PREF_SCAN_CONFIG_1_2_3. It also reorders the caller's array.
        Arrays.sort(eventIds);
        StringBuilder sb = new StringBuilder(PREF_SCAN_CONFIG);
        for (int i = 0; i < eventIds.length; i++) {
            if (i > 0) sb.append('_');
            sb.append(eventIds[i]);
        }
        return sb.toString();
    }

    /**
     * Removes every key in this preferences file, including events, all scan configs and anything
     * stored through write.
     */
    public void clearCache() {
        mPrefs.edit().clear().apply();
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Event>> getEvents() {
        // If nothing was saved, the null string gives a null list, and the observable completes
        // without emitting anything.
        final List<Event> events = (List<Event>) mGson.fromJson(mPrefs.getString(PREF_EVENTS, null),
                TypeToken.get(new TypeToken<List<Event>>(){}.getType()));

        return events == null
                ? Observable.<List<Event>>empty()
                : Observable.just(events);
    }

    public ScanConfig getScanConfig(int[] eventIds) {
        // Returns null when no config was saved for this set of ids.
        return mGson.fromJson(mPrefs.getString(generateScanConfigKey(eventIds), null), TypeToken.get(ScanConfig.class));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> read(String key, TypeToken<List<T>> typeToken) {
        // The "[]" default makes a missing key read back as an empty list rather than null.
        return (List<T>) mGson.fromJson(mPrefs.getString(key, "[]"), TypeToken.get(typeToken.getType()));
    }

    public void setEvents(List<Event> events) {
        mPrefs.edit().putString(PREF_EVENTS, mGson.toJson(events)).apply();
    }

    public void setScanConfig(int[] eventIds, ScanConfig scanConfig) {
        mPrefs.edit().putString(generateScanConfigKey(eventIds), mGson.toJson(scanConfig)).apply();
    }

    public void write(Object value, String key) {
        mPrefs.edit().putString(key, mGson.toJson(value)).apply();
    }
}
