/*
 * Supplies ScanManager instances for dependency injection: it holds one Provider per constructor
 * argument and, on each get, pulls a value from every provider and passes them to the ScanManager
 * constructor in its parameter order. create is the only way to build the factory, and newInstance
 * constructs a ScanManager directly from values already in hand.
 */
package com.melvobex.scanning.scan;

import android.content.Context;

import com.melvobex.scanning.action.ActionStore;
import com.melvobex.scanning.cache.DiskCache;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.ticket.TicketStore;

import javax.inject.Provider;

public final class ScanManager_Factory implements Provider {

    /**
     * Untyped providers, one per ScanManager dependency, read only in get.
     */
    private final Provider actionStoreProvider;

    private final Provider barcodeProcessorProvider;

    private final Provider contextProvider;

    private final Provider diskCacheProvider;

    private final Provider eventManagerProvider;

    private final Provider ticketStoreProvider;

    private final Provider scanStoreProvider;

    private final Provider syncManagerProvider;

    /**
     * Private, so instances come only from create.
     */
    private ScanManager_Factory(Provider ticketStoreProvider2, Provider scanStoreProvider2, Provider syncManagerProvider2, Provider eventManagerProvider2, Provider diskCacheProvider2, Provider actionStoreProvider2, Provider contextProvider2, Provider barcodeProcessorProvider2) {
        this.ticketStoreProvider = ticketStoreProvider2;
        this.scanStoreProvider = scanStoreProvider2;
        this.syncManagerProvider = syncManagerProvider2;
        this.eventManagerProvider = eventManagerProvider2;
        this.diskCacheProvider = diskCacheProvider2;
        this.actionStoreProvider = actionStoreProvider2;
        this.contextProvider = contextProvider2;
        this.barcodeProcessorProvider = barcodeProcessorProvider2;
    }

    /**
     * Arguments follow the ScanManager constructor order: ticket store, scan store, sync manager,
     * event manager, disk cache, action store, context, barcode processor.
     */
    public static ScanManager_Factory create(Provider ticketStoreProvider2, Provider scanStoreProvider2, Provider syncManagerProvider2, Provider eventManagerProvider2, Provider diskCacheProvider2, Provider actionStoreProvider2, Provider contextProvider2, Provider barcodeProcessorProvider2) {
        return new ScanManager_Factory(ticketStoreProvider2, scanStoreProvider2, syncManagerProvider2, eventManagerProvider2, diskCacheProvider2, actionStoreProvider2, contextProvider2, barcodeProcessorProvider2);
    }

    public static ScanManager newInstance(TicketStore ticketStore, ScanStore scanStore, SyncManager syncManager, EventManager eventManager, DiskCache diskCache, ActionStore actionStore, Context context, BarcodeProcessor barcodeProcessor) {
        return new ScanManager(ticketStore, scanStore, syncManager, eventManager, diskCache, actionStore, context, barcodeProcessor);
    }

    /**
     * Each call builds a new ScanManager and asks every provider again; the untyped values are
     * cast to the expected types, so a provider bound to the wrong type fails here with a
     * ClassCastException.
     */
    @Override
    public ScanManager get() {
        return newInstance((TicketStore) this.ticketStoreProvider.get(), (ScanStore) this.scanStoreProvider.get(), (SyncManager) this.syncManagerProvider.get(), (EventManager) this.eventManagerProvider.get(), (DiskCache) this.diskCacheProvider.get(), (ActionStore) this.actionStoreProvider.get(), (Context) this.contextProvider.get(), (BarcodeProcessor) this.barcodeProcessorProvider.get());
    }
}
