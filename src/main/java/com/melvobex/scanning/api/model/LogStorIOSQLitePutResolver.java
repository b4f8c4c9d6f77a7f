/*
 * Describes how StorIO writes a Log into the log table. The insert query names only the table, the
 * update query targets rows that share the object's timestamp, and the content values supply the
 * timestamp, tag and message for either query.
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

public class LogStorIOSQLitePutResolver extends DefaultPutResolver<Log> {
	@Override
	public InsertQuery mapToInsertQuery(Log object) {
		Checks.checkNotEmpty("log", "Table name is null or empty");
		InsertQueryBuilder builder = new InsertQueryBuilder();
		builder.table = "log";
		return builder.build();
	}

	@Override
	public UpdateQuery mapToUpdateQuery(Log object) {
		Checks.checkNotEmpty("log", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "log";
		builder.where = "timestamp = ?";
		// Rows are matched on timestamp alone, so two entries logged at the same timestamp are
		// both updated.
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildUpdateQuery();
	}

	@Override
	public ContentValues mapToContentValues(Log object) {
		// One slot for each of the three columns; a null tag or message is stored as SQL NULL.
		ContentValues values = new ContentValues(3);
		values.put("timestamp", object.timestamp);
		values.put("tag", object.tag);
		values.put("message", object.message);
		return values;
	}
}
