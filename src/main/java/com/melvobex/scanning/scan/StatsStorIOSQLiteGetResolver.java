/*
 * Rebuilds a Stats object from the current cursor row, reading each field by column name.
 */
package com.melvobex.scanning.scan;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StatsStorIOSQLiteGetResolver extends DefaultGetResolver<Stats> {

    @Override
    public Stats mapFromCursor(Cursor cursor) {
        Stats object = new Stats();

        // Each of the five columns must be in the query result, because getColumnIndex returns -1
        // for a missing one.
        object.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
        object.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        object.scanned = cursor.getInt(cursor.getColumnIndex("scanned"));
        object.expected = cursor.getInt(cursor.getColumnIndex("expected"));
        object.total = cursor.getInt(cursor.getColumnIndex("total"));

        return object;
    }
}
