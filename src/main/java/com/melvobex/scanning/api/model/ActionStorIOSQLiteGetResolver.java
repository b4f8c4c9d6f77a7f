/*
 * Rebuilds an Action from the cursor's current row by reading the timestamp, type and label
 * columns by name.
 */
package com.melvobex.scanning.api.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ActionStorIOSQLiteGetResolver extends DefaultGetResolver<Action> {
	@Override
	public Action mapFromCursor(Cursor cursor) {
		Action item = new Action();
		// getColumnIndex returns -1 for a column the query did not select, so the query must
		// include all three columns.
		item.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
		item.type = cursor.getInt(cursor.getColumnIndex("type"));
		item.label = cursor.getString(cursor.getColumnIndex("label"));
		return item;
	}
}
