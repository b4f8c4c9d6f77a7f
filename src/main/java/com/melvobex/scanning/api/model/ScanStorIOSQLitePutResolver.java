/*
 * Describes how StorIO writes a Scan into the scans table. The insert query names only the table,
 * the update query targets rows that share the object's timestamp, and the content values map all
 * five fields to columns.
 */
package com.melvobex.scanning.api.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import unnamed.Lists;
import unnamed.InsertQueryBuilder;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class ScanStorIOSQLitePutResolver extends DefaultPutResolver<Scan> {
	@Override
	public InsertQuery mapToInsertQuery(Scan object) {
		Checks.checkNotEmpty("scans", "Table name is null or empty");
		InsertQueryBuilder builder = new InsertQueryBuilder();
		builder.table = "scans";
		return builder.build();
	}

	@Override
	public UpdateQuery mapToUpdateQuery(Scan object) {
		Checks.checkNotEmpty("scans", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "scans";
		// Rows are matched on timestamp alone, so a scan with a timestamp that is already stored
		// targets that existing row.
		builder.where = "timestamp = ?";
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildUpdateQuery();
	}

	@Override
	public ContentValues mapToContentValues(Scan object) {
		// Capacity 5 matches the columns put below; eventId is written to event_id so the get
		// resolver can read it back.
		ContentValues values = new ContentValues(5);
		values.put("timestamp", object.timestamp);
		values.put("event_id", object.eventId);
		values.put("code", object.code);
		values.put("result", object.result);
		values.put("fullCode", object.fullCode);
		return values;
	}
}
