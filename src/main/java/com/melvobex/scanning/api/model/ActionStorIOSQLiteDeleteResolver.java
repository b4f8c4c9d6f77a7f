/*
 * Builds the StorIO delete query for an Action, which matches rows in the actions table by
 * timestamp.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class ActionStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Action> {
	@Override
	public DeleteQuery mapToDeleteQuery(Action object) {
		// The argument is a constant, so this check can fail only if the table literal is empty.
		Checks.checkNotEmpty("actions", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "actions";
		// The timestamp acts as the row key, so every row with that timestamp is deleted; two
		// actions both logged at 1500 are removed together.
		builder.where = "timestamp = ?";
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
