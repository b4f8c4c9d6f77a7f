/*
 * Rebuilds a Scan from the cursor's current row, reading the five columns by name into the
 * object's fields.
 */
package com.melvobex.scanning.api.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ScanStorIOSQLiteGetResolver  extends DefaultGetResolver<Scan> {
	@Override
	public Scan mapFromCursor(Cursor cursor) {
		Scan item = new Scan();
		item.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
		// The column is named event_id while the field is eventId; the put resolver writes this
		// same column name.
		item.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
		item.code = cursor.getString(cursor.getColumnIndex("code"));
		item.result = cursor.getString(cursor.getColumnIndex("result"));
		item.fullCode = cursor.getString(cursor.getColumnIndex("fullCode"));
		return item;
	}
}
