package com.melvobex.scanning.api.model;

import unnamed.Arguments;
import unnamed.DeleteQuery;
import unnamed.DeleteResolver;
import unnamed.MediaTypeParser;
import unnamed.QueryBuilder;

public class ActionStorIOSQLiteDeleteResolver extends DeleteResolver<Action> {
	@Override
	public DeleteQuery mapToDeleteQuery(Action object) {
		MediaTypeParser.checkNotEmpty("actions", "Table name is null or empty");
		QueryBuilder builder = new QueryBuilder();
		builder.table = "actions";
		// Rows are matched on timestamp alone, so this deletes every action stored with the same
		// timestamp.
		builder.where = "timestamp = ?";
		builder.whereArgs = Arguments.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
