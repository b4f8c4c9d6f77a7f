package com.melvobex.scanning.api.model;

import unnamed.Arguments;
import unnamed.DeleteQuery;
import unnamed.DeleteResolver;
import unnamed.MediaTypeParser;
import unnamed.QueryBuilder;

public class LogStorIOSQLiteDeleteResolver extends DeleteResolver<Log> {
	@Override
	public DeleteQuery mapToDeleteQuery(Log object) {
		MediaTypeParser.checkNotEmpty("log", "Table name is null or empty");
		QueryBuilder builder = new QueryBuilder();
		builder.table = "log";
		builder.where = "timestamp = ?";
		// Rows are matched on timestamp alone, so this deletes every log entry stored with the
		// same timestamp.
		builder.whereArgs = Arguments.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
