/*
 * Bundles the stats put, get and delete resolvers into one StorIO type mapping for Stats objects.
 */
package com.melvobex.scanning.scan;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StatsSQLiteTypeMapping extends SQLiteTypeMapping<Stats> {

    public StatsSQLiteTypeMapping() {
        super(new StatsStorIOSQLitePutResolver(),
                new StatsStorIOSQLiteGetResolver(),
                new StatsStorIOSQLiteDeleteResolver());
    }
}
