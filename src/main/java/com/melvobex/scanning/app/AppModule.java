/*
 * Supplies the app's shared objects, all built around the one ScanningApp passed to the
 * constructor. Some providers feed others: the Gson from provideGson goes into DiskCache, and the
 * ConnectivityManager looked up from a Context goes into NetworkManager. Companion factory classes
 * call these methods and pass in those arguments.
 */
package com.melvobex.scanning.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvobex.common.RetrofitUtils;
import com.melvobex.error.crash.CrashReporter;
import com.melvobex.error.crash.SentryCrashReporter;
import com.melvobex.scanning.api.DateAdapter;
import com.melvobex.scanning.cache.DiskCache;
import com.melvobex.scanning.scan.hardware.DatalogicScanner;
import com.melvobex.scanning.scan.hardware.HardwareScanner;
import com.melvobex.scanning.scan.hardware.NoScanner;
import com.melvobex.scanning.util.MainThreadBus;
import com.melvobex.scanning.util.NetworkManager;

import java.util.Date;

import unnamed.EventBus;

public final class AppModule {
    private final ScanningApp app;

    public AppModule(ScanningApp application) {
        app = application;
    }

    /**
     * provideApplication and provideContext return the same ScanningApp instance, so both types
     * resolve to one object.
     */
    public Application provideApplication() {
        return app;
    }

    public EventBus provideBus() {
        return new MainThreadBus();
    }

    public static CrashReporter provideCrashReporter(Context context, EventBus bus, RetrofitUtils retrofitUtils) {
        return new SentryCrashReporter(context, "", bus, retrofitUtils);
    }

    public ConnectivityManager provideConnectivityManager(Context context) {
        // The cast is needed because getSystemService returns Object; the connectivity service key
        // yields a ConnectivityManager.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public Context provideContext() {
        return app;
    }

    public DiskCache provideDiskCache(Context context, Gson gson) {
        return new DiskCache(context, gson);
    }

    // Builds a Gson instance with the Date adapter registered for java.util.Date.
    public Gson provideGson() {
        DateAdapter dateAdapter = new DateAdapter();
        // Each call creates a new Gson, and every java.util.Date it reads or writes goes through
        // this DateAdapter.
        return new GsonBuilder().registerTypeAdapter(Date.class, dateAdapter).create();
    }

    public HardwareScanner provideHardwareScanner(Context context) {
        // Picks the Datalogic driver when its companion reports the hardware present, otherwise a
        // NoScanner, so callers always get a HardwareScanner rather than null.
        if (DatalogicScanner.Companion.isAvailable()) {
            return new DatalogicScanner();
        } else {
            return new NoScanner();
        }
    }

    public NetworkManager provideNetworkManager(ConnectivityManager connectivityManager) {
        return new NetworkManager(connectivityManager);
    }
}
