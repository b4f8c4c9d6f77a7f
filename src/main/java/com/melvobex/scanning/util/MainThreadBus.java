package com.melvobex.scanning.util;

import android.os.Handler;
import android.os.Looper;

import unnamed.EventBus;

/**
 * The app's event bus: events posted from any thread reach the subscribers on the main thread.
 */
public class MainThreadBus extends EventBus {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mHandler.post(() -> MainThreadBus.super.post(event));
        }
    }
}
