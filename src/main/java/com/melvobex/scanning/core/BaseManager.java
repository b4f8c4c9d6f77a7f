package com.melvobex.scanning.core;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;

import com.squareup.otto.Bus;

/**
 * Base class for managers; registers itself on the event bus
 */
public class BaseManager {
    protected final Bus mBus;
    protected final Context mContext;
    protected final ApiService mService;

    public BaseManager(Context context, Bus eventBus, ApiService service) {
        mContext = context;
        mBus = eventBus;
        mService = service;
        // Registration runs before subclass constructors, so subclass fields are still unset at
        // this point.
        eventBus.register(this);
    }
}
