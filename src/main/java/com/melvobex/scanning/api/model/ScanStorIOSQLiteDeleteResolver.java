/*
 * Builds the StorIO delete query for a Scan, which matches rows in the scans table by timestamp.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class ScanStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Scan> {
	@Override
	public DeleteQuery mapToDeleteQuery(Scan object) {
		Checks.checkNotEmpty("scans", "Table name is null or empty");
		WhereQueryBuilder builder = new WhereQueryBuilder();
		builder.table = "scans";
		// The timestamp is the only key, so two scans recorded at the same timestamp are deleted
		// together.
		builder.where = "timestamp = ?";
		builder.whereArgs = Lists.asList(new Long[]{object.timestamp});
		return builder.buildDeleteQuery();
	}
}
