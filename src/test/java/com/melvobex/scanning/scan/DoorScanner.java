package com.melvobex.scanning.scan;

import android.content.Context;

import com.melvobex.scanning.StartApp;
import com.melvobex.scanning.app.ScanningApp;

import org.robolectric.shadows.ShadowLooper;

import rx.observers.Observers;

/**
 * Test steps shared by the side screens' tests: the door user logged in on account 1, and the
 * app's ScanManager started on events as ScanActivity starts it.
 */
public final class DoorScanner {
    private DoorScanner() {
    }

    /** Logs in, loads the account's events and starts scanning them; gives the app's ScanManager. */
    public static ScanManager startScanning(Context context, int... eventIds) {
        StartApp.logIn("door", "door-pass", 1);
        ScanSettingsFragment injected = new ScanSettingsFragment();
        ScanningApp.get(context).component().inject(injected);
        injected.mEventManager.getEvents(Observers.empty());
        ShadowLooper.idleMainLooper();
        injected.mScanManager.startScanning(eventIds);
        return injected.mScanManager;
    }
}
