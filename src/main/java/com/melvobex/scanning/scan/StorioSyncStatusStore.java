package com.melvobex.scanning.scan;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DatabaseHolder;
import unnamed.DeleteQuery;
import unnamed.Lists;
import unnamed.MediaTypeParser;
import unnamed.PreparedOperation;
import unnamed.PutCommand;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.RuntimeConfig;
import unnamed.StorBuilder;
import unnamed.TaskScheduler;
import unnamed.TypeMapping;
import unnamed.WhereQueryBuilder;

/**
 * Keeps one SyncStatus row per event_id in "sync_status"; every call blocks the calling thread.
 */
public class StorioSyncStatusStore implements SyncStatusStore {
    private final QueryContext mStorIOSQLite;

    public StorioSyncStatusStore(SQLiteOpenHelper sqLiteOpenHelper) {
        MediaTypeParser.checkNotNull(sqLiteOpenHelper, "Please specify SQLiteOpenHelper instance");

        TaskScheduler scheduler = RuntimeConfig.getInstance().ioScheduler;
        TypeMapping.builder();
        TypeMapping typeMapping = new StorBuilder(new SyncStatusStorIOSQLitePutResolver(), new SyncStatusStorIOSQLiteGetResolver(), (byte) 9, false)
                .withDeleteResolver(new SyncStatusStorIOSQLiteDeleteResolver())
                .build();

        Map typeMappings = new HashMap<>();
        typeMappings.put(SyncStatus.class, typeMapping);
        StorBuilder config = new StorBuilder((byte) 12);
        config.typeMappings = Collections.unmodifiableMap(typeMappings);

        mStorIOSQLite = new DatabaseHolder(sqLiteOpenHelper, config, scheduler);
    }

    /**
     * Deletes the sync status of all events, not just one.
     */
    @Override
    public void clear() {
        MediaTypeParser.checkNotEmpty("sync_status", "Table name is null or empty");
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "sync_status";
        DeleteQuery deleteQuery = queryBuilder.buildDeleteQuery();
        new PreparedOperation(mStorIOSQLite, deleteQuery).prepare().executeAsBlocking();
    }

    @Override
    public SyncStatus getSyncStatus(int eventId) {
        MediaTypeParser.checkNotEmpty("sync_status", "Table name is null or empty");
        List whereArgs = Lists.listOf(new Integer[]{eventId});
        QueryParams query = new QueryParams("sync_status", "event_id = ?", whereArgs, null, null);
        List result = new PreparedOperation(mStorIOSQLite, SyncStatus.class, query).executeAsBlocking();

        if (result.isEmpty())
            return null;

        return (SyncStatus) result.get(0);
    }

    @Override
    public void saveSyncStatus(SyncStatus syncStatus) {
        // Blocks until written; the put resolver matches an existing row by event_id.
        new PutCommand(mStorIOSQLite, syncStatus, (byte) 1).executeAsBlocking();
    }
}
