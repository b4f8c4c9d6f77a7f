/*
 * Builds a SyncStatus from the cursor's current row, looking each column up by name.
 * is_alphanumeric is read as an integer, and only the value 1 counts as true.
 */
package com.melvobex.scanning.scan;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SyncStatusStorIOSQLiteGetResolver extends DefaultGetResolver<SyncStatus> {
    @Override
    public SyncStatus mapFromCursor(Cursor cursor) {
        SyncStatus result = new SyncStatus();
        result.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
        result.lastTransactionId = cursor.getInt(cursor.getColumnIndex("last_transaction_id"));
        result.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        result.isAlphaNumeric = cursor.getInt(cursor.getColumnIndex("is_alphanumeric")) == 1;

        return result;
    }
}
