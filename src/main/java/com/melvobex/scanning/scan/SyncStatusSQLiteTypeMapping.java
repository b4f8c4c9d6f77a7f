/*
 * Bundles the put, get and delete resolvers for SyncStatus into one StorIO type mapping, so
 * SyncStatus can be registered against the "sync_status" table as a single unit.
 */
package com.melvobex.scanning.scan;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SyncStatusSQLiteTypeMapping extends SQLiteTypeMapping<SyncStatus> {
    public SyncStatusSQLiteTypeMapping() {
        super(new SyncStatusStorIOSQLitePutResolver(), new SyncStatusStorIOSQLiteGetResolver(), new SyncStatusStorIOSQLiteDeleteResolver());
    }
}
