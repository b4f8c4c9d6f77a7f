/*
 * Groups the put, get and delete resolvers for Action into one StorIO type mapping, so Action
 * objects can be stored in SQLite and read back.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ActionSQLiteTypeMapping extends SQLiteTypeMapping<Action> {
	public ActionSQLiteTypeMapping() {
		super(new ActionStorIOSQLitePutResolver(), new ActionStorIOSQLiteGetResolver(), new ActionStorIOSQLiteDeleteResolver());
	}
}
