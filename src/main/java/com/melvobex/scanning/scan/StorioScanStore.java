package com.melvobex.scanning.scan;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.api.model.ScanStorIOSQLiteDeleteResolver;
import com.melvobex.scanning.api.model.ScanStorIOSQLiteGetResolver;
import com.melvobex.scanning.api.model.ScanStorIOSQLitePutResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdapterFactory;
import unnamed.ArrayUtils;
import unnamed.DatabaseHolder;
import unnamed.DeleteCommand;
import unnamed.DeleteQuery;
import unnamed.MediaTypeParser;
import unnamed.PreparedOperation;
import unnamed.PutCommand;
import unnamed.QueryBuilder;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.SQLiteTypeMapping;
import unnamed.StorIOBuilder;
import unnamed.StorIOFactory;

/**
 * SQLite-backed ScanStore; every operation is a blocking call on the calling thread.
 */
public class StorioScanStore implements ScanStore {
    private final QueryContext mStorIOSQLite;

    public StorioScanStore(SQLiteOpenHelper sqLiteOpenHelper) {
        // Fails here on a null helper rather than on the first query.
        MediaTypeParser.checkNotNull(sqLiteOpenHelper, "Please specify SQLiteOpenHelper instance");
        AdapterFactory adapterFactory = StorIOFactory.getInstance().adapterFactory;

        // Type mapping for Scan with its put, get and delete resolvers
        ScanStorIOSQLitePutResolver putResolver = new ScanStorIOSQLitePutResolver();
        ScanStorIOSQLiteGetResolver getResolver = new ScanStorIOSQLiteGetResolver();
        SQLiteTypeMapping scanMapping = new StorIOBuilder(putResolver, getResolver, (byte) 9, false)
                .deleteResolver(new ScanStorIOSQLiteDeleteResolver())
                .build();

        // Only Scan is mapped, so this store can put, get and delete Scan objects only.
        Map typeMapping = new HashMap<>();
        typeMapping.put(Scan.class, scanMapping);

        StorIOBuilder storIOBuilder = new StorIOBuilder((byte) 12);
        // Unmodifiable, so the mappings cannot change after construction.
        storIOBuilder.typeMappings = Collections.unmodifiableMap(typeMapping);
        mStorIOSQLite = new DatabaseHolder(sqLiteOpenHelper, storIOBuilder, adapterFactory);
    }

    @Override
    public void saveScan(Scan scan) {
        new PutCommand(mStorIOSQLite, scan, (byte) 1).executeAsBlocking();
    }

    @Override
    public void deleteScans(List<Scan> scans) {
        new DeleteCommand(mStorIOSQLite, scans).executeAsBlocking();
    }

    @Override
    public List<Scan> getUnsyncedScans(int eventId) {
        MediaTypeParser.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        QueryParams query = new QueryParams(ScansTable.TABLE, ScansTable.COLUMN_EVENT_ID + " = ?",
                ArrayUtils.toList(new Integer[]{eventId}), null, null);
        return new PreparedOperation(mStorIOSQLite, Scan.class, query).executeAsBlocking();
    }

    @Override
    public int[] getUnsyncedEventIds() {
        MediaTypeParser.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        // One scan per event id
        QueryParams query = new QueryParams(ScansTable.TABLE, null, null, ScansTable.COLUMN_EVENT_ID, null);
        List<Scan> items = new PreparedOperation(mStorIOSQLite, Scan.class, query).executeAsBlocking();

        // One slot per returned row; with one row per event id, each id appears once, in query
        // order.
        int[] unsyncedEventIds = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            unsyncedEventIds[i] = items.get(i).eventId;
        }

        return unsyncedEventIds;
    }

    @Override
    public void clear() {
        MediaTypeParser.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.table = ScansTable.TABLE;
        DeleteQuery deleteQuery = queryBuilder.buildDeleteQuery();
        new PreparedOperation(mStorIOSQLite, deleteQuery)
                .prepare()
                .executeAsBlocking();
    }
}
