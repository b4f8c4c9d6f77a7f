/*
 * Creates a new DiagnosticsManager from four InstanceProviders on each get call, in the order
 * context, service, log store, user manager. newInstance performs the construction directly when
 * the dependencies are already at hand.
 */
package com.melvobex.scanning.settings;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.onboarding.UserManager;

import unnamed.InstanceProvider;

public final class DiagnosticsManager_Factory implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider logStoreProvider;
    private final InstanceProvider serviceProvider;
    private final InstanceProvider userManagerProvider;

    private DiagnosticsManager_Factory(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4) {
        this.contextProvider = provider;
        // Constructor order differs from field declaration order; create must receive providers in
        // context, service, log store, user manager order.
        this.serviceProvider = provider2;
        this.logStoreProvider = provider3;
        this.userManagerProvider = provider4;
    }

    @Override
    public DiagnosticsManager get() {
        // Each get builds a separate manager, and separate managers do not share mOngoingRequest.
        return newInstance((Context) this.contextProvider.get(), (ApiService) this.serviceProvider.get(), (LogStore) this.logStoreProvider.get(), (UserManager) this.userManagerProvider.get());
    }

    public static DiagnosticsManager_Factory create(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4) {
        return new DiagnosticsManager_Factory(provider, provider2, provider3, provider4);
    }

    public static DiagnosticsManager newInstance(Context context, ApiService apiService, LogStore logStore, UserManager userManager) {
        return new DiagnosticsManager(context, apiService, logStore, userManager);
    }
}
