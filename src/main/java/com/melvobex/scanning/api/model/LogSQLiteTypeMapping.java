/*
 * Groups the put, get and delete resolvers for Log into one StorIO type mapping for the log table.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class LogSQLiteTypeMapping extends SQLiteTypeMapping<Log> {
	public LogSQLiteTypeMapping() {
		super(new LogStorIOSQLitePutResolver(), new LogStorIOSQLiteGetResolver(), new LogStorIOSQLiteDeleteResolver());
	}
}
