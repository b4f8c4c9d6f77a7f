/*
 * Creates the database helper and the six stores built on it. provideSQLiteOpenHelper makes a
 * DbOpenHelper from a Context. Every store method takes a SQLiteOpenHelper rather than a Context,
 * so each store reaches storage only through the helper its caller passes in. No method caches
 * anything, so each call returns a new object.
 */
package com.melvobex.scanning.app;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.action.ActionStore;
import com.melvobex.scanning.action.StorioActionStore;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.log.StorioLogStore;
import com.melvobex.scanning.scan.ScanStore;
import com.melvobex.scanning.scan.StatsStore;
import com.melvobex.scanning.scan.StorioScanStore;
import com.melvobex.scanning.scan.StorioStatsStore;
import com.melvobex.scanning.scan.StorioSyncStatusStore;
import com.melvobex.scanning.scan.SyncStatusStore;
import com.melvobex.scanning.ticket.StorioTicketStore;
import com.melvobex.scanning.ticket.TicketStore;

public final class StorIOStoreModule {

    /**
     * A new DbOpenHelper on every call, so whether the stores share one helper depends on how
     * callers keep and pass this result.
     */
    public SQLiteOpenHelper provideSQLiteOpenHelper(Context context) {
        return new DbOpenHelper(context);
    }

    public TicketStore provideTicketStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioTicketStore(sqLiteOpenHelper);
    }

    public ActionStore provideActionStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioActionStore(sqLiteOpenHelper);
    }

    public ScanStore provideScanStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioScanStore(sqLiteOpenHelper);
    }

    public StatsStore provideSyncStatsStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioStatsStore(sqLiteOpenHelper);
    }

    public LogStore provideLogStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioLogStore(sqLiteOpenHelper);
    }

    public SyncStatusStore provideSyncStatusStore(SQLiteOpenHelper sqLiteOpenHelper) {
        return new StorioSyncStatusStore(sqLiteOpenHelper);
    }
}
