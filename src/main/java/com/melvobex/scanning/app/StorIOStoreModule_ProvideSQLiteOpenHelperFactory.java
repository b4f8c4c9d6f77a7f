/*
 * Supplies a SQLiteOpenHelper by asking contextProvider for a Context and passing it to
 * StorIOStoreModule.provideSQLiteOpenHelper. create builds the provider, and the static method
 * makes the call.
 */
package com.melvobex.scanning.app;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.Preconditions;
import unnamed.Provider;

public final class StorIOStoreModule_ProvideSQLiteOpenHelperFactory implements Provider {
    private final StorIOStoreModule module;
    private final Provider contextProvider;

    private StorIOStoreModule_ProvideSQLiteOpenHelperFactory(StorIOStoreModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SQLiteOpenHelper get() {
        // Each call fetches a new value from contextProvider and asks the module again, since
        // nothing is cached here. A provider value that is not a Context throws ClassCastException
        // at this cast.
        return provideSQLiteOpenHelper(module, (Context) contextProvider.get());
    }

    public static StorIOStoreModule_ProvideSQLiteOpenHelperFactory create(StorIOStoreModule module, Provider contextProvider) {
        return new StorIOStoreModule_ProvideSQLiteOpenHelperFactory(module, contextProvider);
    }

    public static SQLiteOpenHelper provideSQLiteOpenHelper(StorIOStoreModule instance, Context context) {
        SQLiteOpenHelper result = instance.provideSQLiteOpenHelper(context);
        // The module's result is passed through Preconditions.checkNotNull before it is handed
        // back.
        Preconditions.checkNotNull(result);
        return result;
    }
}
