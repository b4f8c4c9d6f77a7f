/*
 * Supplies a SyncStatusStore from the module's provideSyncStatusStore, fed by a SQLiteOpenHelper
 * fetched from a provider. create wraps the module and provider, get pulls the helper, and the
 * static method calls the module.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.scan.SyncStatusStore;

import unnamed.Preconditions;
import unnamed.Provider;

public final class StorIOStoreModule_ProvideSyncStatusStoreFactory implements Provider {
    private final StorIOStoreModule module;
    private final Provider sqliteOpenHelperProvider;

    private StorIOStoreModule_ProvideSyncStatusStoreFactory(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        this.module = module;
        this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    }

    @Override
    public SyncStatusStore get() {
        // Nothing is cached: each call asks sqliteOpenHelperProvider for the helper and the module
        // for a store. A provider value that is not a SQLiteOpenHelper fails this cast.
        return provideSyncStatusStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
    }

    public static StorIOStoreModule_ProvideSyncStatusStoreFactory create(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        return new StorIOStoreModule_ProvideSyncStatusStoreFactory(module, sqliteOpenHelperProvider);
    }

    /**
     * Shared by get and direct callers. It hands the helper to the module and passes the store
     * through Preconditions.checkNotNull.
     */
    public static SyncStatusStore provideSyncStatusStore(StorIOStoreModule instance, SQLiteOpenHelper sqliteOpenHelper) {
        SyncStatusStore result = instance.provideSyncStatusStore(sqliteOpenHelper);
        Preconditions.checkNotNull(result);
        return result;
    }
}
