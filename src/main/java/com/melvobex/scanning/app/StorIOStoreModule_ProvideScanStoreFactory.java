/*
 * Supplies a ScanStore that StorIOStoreModule builds from whatever SQLiteOpenHelper a second
 * provider returns, so a helper provider's output feeds this one.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.scan.ScanStore;

import unnamed.Preconditions;
import unnamed.Provider;

public final class StorIOStoreModule_ProvideScanStoreFactory implements Provider {
    private final StorIOStoreModule module;
    private final Provider sqliteOpenHelperProvider;

    private StorIOStoreModule_ProvideScanStoreFactory(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        this.module = module;
        this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    }

    @Override
    public ScanStore get() {
        // The helper is pulled from sqliteOpenHelperProvider and the module is called again on
        // every get, so no instance is kept here. A value that is not a SQLiteOpenHelper fails the
        // cast.
        return provideScanStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
    }

    public static StorIOStoreModule_ProvideScanStoreFactory create(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        return new StorIOStoreModule_ProvideScanStoreFactory(module, sqliteOpenHelperProvider);
    }

    public static ScanStore provideScanStore(StorIOStoreModule instance, SQLiteOpenHelper sqliteOpenHelper) {
        ScanStore result = instance.provideScanStore(sqliteOpenHelper);
        // The module's result goes through Preconditions.checkNotNull before it is returned.
        Preconditions.checkNotNull(result);
        return result;
    }
}
