/*
 * Describes how StorIO writes an Action into the actions table. The insert query names only the
 * table, the update query targets rows that share the object's timestamp, and the content values
 * supply all three columns for either query.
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

public class ActionStorIOSQLitePutResolver extends DefaultPutResolver<Action> {
	@Override
	public InsertQuery mapToInsertQuery(Action object) {
		// Checks a constant, so it fails only if the table literal is empty.
		Checks.checkNotEmpty("actions", "Table name is null or empty");
		InsertQueryBuilder builder = new InsertQueryBuilder();
		builder.table = "actions";
		return builder.build();
	}

	@Override
	public UpdateQuery mapToUpdateQuery(Action object) {
		Checks.checkNotEmpty("actions", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "actions";
		// Rows are matched on timestamp alone, so an update changes every row with the same
		// timestamp as the object.
		builder.where = "timestamp = ?";
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildUpdateQuery();
	}

	@Override
	public ContentValues mapToContentValues(Action object) {
		// The capacity of 3 matches the three columns put below; a null label is stored as SQL
		// NULL.
		ContentValues values = new ContentValues(3);
		values.put("timestamp", object.timestamp);
		values.put("type", object.type);
		values.put("label", object.label);
		return values;
	}
}
