/*
 * Keeps scans in SQLite through a StorIO query context built in the constructor. The constructor
 * registers the Scan put, get and delete resolvers under Scan.class, so each later operation on
 * Scan objects finds them by type. Every method runs its operation with executeAsBlocking, so
 * callers wait for the database on their own thread.
 */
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

public class StorioScanStore implements ScanStore {
    private final QueryContext mStorIOSQLite;

    public StorioScanStore(SQLiteOpenHelper sqLiteOpenHelper) {
        // Throws at once when no helper is given, before any mapping is built.
        Checks.checkNotNull(sqLiteOpenHelper, "Please specify SQLiteOpenHelper instance");
        Scheduler adapterFactory = Schedulers.io();

        // Type mapping for Scan with its put, get and delete resolvers
        ScanStorIOSQLitePutResolver putResolver = new ScanStorIOSQLitePutResolver();
        ScanStorIOSQLiteGetResolver getResolver = new ScanStorIOSQLiteGetResolver();
        SQLiteTypeMapping scanMapping = new TypeMappingBuilder(putResolver, getResolver, (byte) 9, false)
                .deleteResolver(new ScanStorIOSQLiteDeleteResolver())
                .build();

        Map typeMapping = new HashMap<>();
        // Scan is the only registered type, and the map is then wrapped read-only.
        typeMapping.put(Scan.class, scanMapping);

        TypeMappingBuilder storIOBuilder = new TypeMappingBuilder((byte) 12);
        storIOBuilder.mappings = Collections.unmodifiableMap(typeMapping);
        mStorIOSQLite = new DatabaseHolder(sqLiteOpenHelper, storIOBuilder, adapterFactory);
    }

    @Override
    public void saveScan(Scan scan) {
        // Writes the scan through the registered put resolver and waits for it to finish.
        new PutOperation(mStorIOSQLite, scan, (byte) 1).executeAsBlocking();
    }

    @Override
    public void deleteScans(List<Scan> scans) {
        // Each scan is removed through the Scan delete resolver, so the rows are picked from the
        // objects rather than from a where clause.
        mStorIOSQLite.delete().objects(scans).prepare().executeAsBlocking();
    }

    @Override
    public List<Scan> getUnsyncedScans(int eventId) {
        Checks.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        // Selects rows whose event_id equals the argument; eventId 7, for example, binds 7 to the
        // placeholder and returns every stored scan of event 7.
        QueryParams query = new QueryParams(ScansTable.TABLE, ScansTable.COLUMN_EVENT_ID + " = ?",
                Lists.asList(new Integer[]{eventId}), null, null);
        return new PreparedOperation(mStorIOSQLite, Scan.class, query).executeAsBlocking();
    }

    @Override
    public int[] getUnsyncedEventIds() {
        Checks.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        // One scan per event id
        QueryParams query = new QueryParams(ScansTable.TABLE, null, null, ScansTable.COLUMN_EVENT_ID, null);
        List<Scan> items = new PreparedOperation(mStorIOSQLite, Scan.class, query).executeAsBlocking();

        // One slot per returned row, each holding that scan's eventId; an empty table gives an
        // empty array.
        int[] unsyncedEventIds = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            unsyncedEventIds[i] = items.get(i).eventId;
        }

        return unsyncedEventIds;
    }

    @Override
    public void clear() {
        Checks.checkNotEmpty(ScansTable.TABLE, "Table name is null or empty");
        // Only the table is set, with no where clause, so the delete covers every row in scans.
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = ScansTable.TABLE;
        DeleteQuery deleteQuery = queryBuilder.buildDeleteQuery();
        new PreparedOperation(mStorIOSQLite, deleteQuery)
                .prepare()
                .executeAsBlocking();
    }
}
