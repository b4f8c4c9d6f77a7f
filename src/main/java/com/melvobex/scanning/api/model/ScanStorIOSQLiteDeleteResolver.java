package com.melvobex.scanning.api.model;

import unnamed.Arguments;
import unnamed.DeleteQuery;
import unnamed.DeleteResolver;
import unnamed.MediaTypeParser;
import unnamed.QueryBuilder;

public class ScanStorIOSQLiteDeleteResolver extends DeleteResolver<Scan> {
	@Override
	public DeleteQuery mapToDeleteQuery(Scan object) {
		MediaTypeParser.checkNotEmpty("scans", "Table name is null or empty");
		QueryBuilder builder = new QueryBuilder();
		builder.table = "scans";
		builder.where = "timestamp = ?";
		// Rows are matched on timestamp alone, so this deletes every scan stored with the same
		// timestamp.
		builder.whereArgs = Arguments.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
