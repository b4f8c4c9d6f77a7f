/*
 * Builds SyncManager instances from seven DependencyProviders, one for each constructor argument.
 * create stores the providers. Each get() asks every provider for a value, casts it to the
 * expected type and passes the values to newInstance, so every call makes a new SyncManager unless
 * the caller keeps one.
 */
package com.melvobex.scanning.sync;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.scan.ScanStore;
import com.melvobex.scanning.scan.StatsStore;
import com.melvobex.scanning.scan.SyncStatusStore;
import com.melvobex.scanning.ticket.TicketStore;

import unnamed.DependencyProvider;
import unnamed.EventBus;

public final class SyncManager_Factory implements DependencyProvider {
    private final DependencyProvider contextProvider;
    private final DependencyProvider busProvider;
    private final DependencyProvider serviceProvider;
    private final DependencyProvider ticketStoreProvider;
    private final DependencyProvider syncStoreProvider;
    private final DependencyProvider scanStoreProvider;
    private final DependencyProvider statsStoreProvider;

    /**
     * Private, so instances come only from create, which takes the providers in the same order.
     */
    private SyncManager_Factory(DependencyProvider contextProvider, DependencyProvider busProvider, DependencyProvider serviceProvider, DependencyProvider ticketStoreProvider, DependencyProvider syncStoreProvider, DependencyProvider scanStoreProvider, DependencyProvider statsStoreProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.serviceProvider = serviceProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.syncStoreProvider = syncStoreProvider;
        this.scanStoreProvider = scanStoreProvider;
        this.statsStoreProvider = statsStoreProvider;
    }

    @Override
    public SyncManager get() {
        // Providers are read in constructor order; a provider that returns the wrong type fails
        // here with ClassCastException, not when the factory is created.
        return newInstance((Context) contextProvider.get(),
                (EventBus) busProvider.get(),
                (ApiService) serviceProvider.get(),
                (TicketStore) ticketStoreProvider.get(),
                (SyncStatusStore) syncStoreProvider.get(),
                (ScanStore) scanStoreProvider.get(),
                (StatsStore) statsStoreProvider.get());
    }

    public static SyncManager_Factory create(DependencyProvider contextProvider, DependencyProvider busProvider, DependencyProvider serviceProvider, DependencyProvider ticketStoreProvider, DependencyProvider syncStoreProvider, DependencyProvider scanStoreProvider, DependencyProvider statsStoreProvider) {
        return new SyncManager_Factory(contextProvider, busProvider, serviceProvider, ticketStoreProvider, syncStoreProvider, scanStoreProvider, statsStoreProvider);
    }

    /**
     * Builds a manager directly for callers that already hold the dependencies, with no providers
     * involved.
     */
    public static SyncManager newInstance(Context context, EventBus bus, ApiService apiService, TicketStore ticketStore, SyncStatusStore syncStatusStore, ScanStore scanStore, StatsStore statsStore) {
        return new SyncManager(context, bus, apiService, ticketStore, syncStatusStore, scanStore, statsStore);
    }
}
