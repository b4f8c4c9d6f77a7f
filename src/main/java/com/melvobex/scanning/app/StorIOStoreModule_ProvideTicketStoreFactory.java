/*
 * Supplies a TicketStore by passing a SQLiteOpenHelper taken from a provider to the module's
 * provideTicketStore. Construction goes only through create, because the constructor is private.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.ticket.TicketStore;

import unnamed.Preconditions;
import unnamed.Provider;

public final class StorIOStoreModule_ProvideTicketStoreFactory implements Provider {
    private final StorIOStoreModule module;
    private final Provider sqliteOpenHelperProvider;

    private StorIOStoreModule_ProvideTicketStoreFactory(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        this.module = module;
        this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    }

    @Override
    public TicketStore get() {
        // A new helper fetch and module call happen on each get, so nothing is cached. A value
        // that is not a SQLiteOpenHelper fails the cast.
        return provideTicketStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
    }

    /**
     * Only way to build this provider, since the constructor is private. It keeps the module and
     * helper provider for later get calls.
     */
    public static StorIOStoreModule_ProvideTicketStoreFactory create(StorIOStoreModule module, Provider sqliteOpenHelperProvider) {
        return new StorIOStoreModule_ProvideTicketStoreFactory(module, sqliteOpenHelperProvider);
    }

    public static TicketStore provideTicketStore(StorIOStoreModule instance, SQLiteOpenHelper sqliteOpenHelper) {
        TicketStore result = instance.provideTicketStore(sqliteOpenHelper);
        // The result goes through Preconditions.checkNotNull before it is returned.
        Preconditions.checkNotNull(result);
        return result;
    }
}
