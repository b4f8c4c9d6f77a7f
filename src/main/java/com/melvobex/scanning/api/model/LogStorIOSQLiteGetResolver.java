/*
 * Rebuilds a Log from the cursor's current row by reading the timestamp, tag and message columns
 * by name.
 */
package com.melvobex.scanning.api.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class LogStorIOSQLiteGetResolver extends DefaultGetResolver<Log> {
	@Override
	public Log mapFromCursor(Cursor cursor) {
		Log item = new Log();
		// A column missing from the query gives index -1, so the query must select all three
		// columns.
		item.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
		item.tag = cursor.getString(cursor.getColumnIndex("tag"));
		item.message = cursor.getString(cursor.getColumnIndex("message"));
		return item;
	}
}
