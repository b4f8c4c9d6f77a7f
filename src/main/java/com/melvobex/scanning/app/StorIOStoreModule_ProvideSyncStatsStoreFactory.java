/*
 * Supplies a StatsStore by taking a SQLiteOpenHelper from a provider and passing it to the
 * module's provideSyncStatsStore method. It has the same layout as the other store providers in
 * this package, differing only in the module method it calls.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.scan.StatsStore;

import unnamed.Preconditions;
import unnamed.Provider;

public final class StorIOStoreModule_ProvideSyncStatsStoreFactory implements Provider {
    private final StorIOStoreModule module;
    private final Provider sqliteOpenHelperProvider;

    private StorIOStoreModule_ProvideSyncStatsStoreFactory(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        this.module = module;
        this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    }

    @Override
    public StatsStore get() {
        // Every get repeats both steps: it fetches the helper from sqliteOpenHelperProvider and
        // calls the module. A value of another type there fails the SQLiteOpenHelper cast.
        return provideSyncStatsStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
    }

    public static StorIOStoreModule_ProvideSyncStatsStoreFactory create(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        return new StorIOStoreModule_ProvideSyncStatsStoreFactory(module, sqliteOpenHelperProvider);
    }

    /**
     * Static entry point that get delegates to. It can be called directly with a module and
     * helper, and the result still goes through Preconditions.checkNotNull.
     */
    public static StatsStore provideSyncStatsStore(StorIOStoreModule instance, SQLiteOpenHelper sqliteOpenHelper) {
        StatsStore result = instance.provideSyncStatsStore(sqliteOpenHelper);
        Preconditions.checkNotNull(result);
        return result;
    }
}
