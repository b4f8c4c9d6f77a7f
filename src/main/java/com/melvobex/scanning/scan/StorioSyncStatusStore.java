/*
 * Stores one SyncStatus per event in the "sync_status" table. The constructor builds the same kind
 * of shared context as the stats store, but with the SyncStatus resolvers. All three methods block
 * the calling thread until the SQLite work ends. getSyncStatus returns the first matching row or
 * null. saveSyncStatus hands the object to the put resolver, whose update query matches on
 * event_id.
 */
package com.melvobex.scanning.scan;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import unnamed.DatabaseHolder;
import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.PreparedOperation;
import unnamed.PutOperation;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.TypeMappingBuilder;
import unnamed.WhereQueryBuilder;

public class StorioSyncStatusStore implements SyncStatusStore {
    private final QueryContext mStorIOSQLite;

    public StorioSyncStatusStore(SQLiteOpenHelper sqLiteOpenHelper) {
        Checks.checkNotNull(sqLiteOpenHelper, "Please specify SQLiteOpenHelper instance");

        Scheduler scheduler = Schedulers.io();
        SQLiteTypeMapping.builder();
        SQLiteTypeMapping typeMapping = new TypeMappingBuilder(new SyncStatusStorIOSQLitePutResolver(), new SyncStatusStorIOSQLiteGetResolver(), (byte) 9, false)
                .deleteResolver(new SyncStatusStorIOSQLiteDeleteResolver())
                .build();

        Map typeMappings = new HashMap<>();
        typeMappings.put(SyncStatus.class, typeMapping);
        TypeMappingBuilder config = new TypeMappingBuilder((byte) 12);
        config.mappings = Collections.unmodifiableMap(typeMappings);

        // Single context shared by clear, getSyncStatus and saveSyncStatus.
        mStorIOSQLite = new DatabaseHolder(sqLiteOpenHelper, config, scheduler);
    }

    @Override
    public void clear() {
        Checks.checkNotEmpty("sync_status", "Table name is null or empty");
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "sync_status";
        DeleteQuery deleteQuery = queryBuilder.buildDeleteQuery();
        // With no where clause, every row in "sync_status" is deleted.
        new PreparedOperation(mStorIOSQLite, deleteQuery).prepare().executeAsBlocking();
    }

    @Override
    public SyncStatus getSyncStatus(int eventId) {
        Checks.checkNotEmpty("sync_status", "Table name is null or empty");
        // The event id is the only argument, bound to the single "?" in "event_id = ?".
        List whereArgs = Lists.listOf(new Integer[]{eventId});
        QueryParams query = new QueryParams("sync_status", "event_id = ?", whereArgs, null, null);
        List result = new PreparedOperation(mStorIOSQLite, SyncStatus.class, query).executeAsBlocking();

        // No row for the event yields null, so callers must check before use.
        if (result.isEmpty())
            return null;

        // Only the first row is used; any other rows with the same event id are ignored.
        return (SyncStatus) result.get(0);
    }

    @Override
    public void saveSyncStatus(SyncStatus syncStatus) {
        // Blocks until the put has run, unlike the fire-and-forget save in the stats store.
        new PutOperation(mStorIOSQLite, syncStatus, (byte) 1).executeAsBlocking();
    }
}
