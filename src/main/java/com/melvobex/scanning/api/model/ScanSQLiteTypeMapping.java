/*
 * Groups the put, get and delete resolvers for Scan into one StorIO type mapping for the scans
 * table.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ScanSQLiteTypeMapping extends SQLiteTypeMapping<Scan> {
	public ScanSQLiteTypeMapping() {
		super(new ScanStorIOSQLitePutResolver(), new ScanStorIOSQLiteGetResolver(), new ScanStorIOSQLiteDeleteResolver());
	}
}
