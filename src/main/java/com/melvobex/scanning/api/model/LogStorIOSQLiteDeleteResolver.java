/*
 * Builds the StorIO delete query for a Log, which matches rows in the log table by timestamp.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class LogStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Log> {
	@Override
	public DeleteQuery mapToDeleteQuery(Log object) {
		Checks.checkNotEmpty("log", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "log";
		builder.where = "timestamp = ?";
		// The timestamp is the only key, so all log rows written at the same timestamp are deleted
		// together.
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
