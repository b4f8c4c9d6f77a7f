/*
 * Names a stats table and its columns and builds the SQL to create and drop it, with only static
 * members behind a private constructor.
 */
package com.melvobex.scanning.sync;

public class StatsTable {
    private StatsTable() {}

    public static final String TABLE = "stats";
    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_SCANNED = "scanned";
    public static final String COLUMN_EXPECTED = "expected";
    public static final String COLUMN_TOTAL = "total";

    /**
     * Event id and timestamp are required; scanned, expected and total default to 0, and no key or
     * uniqueness is declared.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_EVENT_ID + " INTEGER NOT NULL, " +
                COLUMN_TIMESTAMP + " INTEGER NOT NULL, " +
                COLUMN_SCANNED + " INTEGER DEFAULT 0, " +
                COLUMN_EXPECTED + " INTEGER DEFAULT 0, " +
                COLUMN_TOTAL + " INTEGER DEFAULT 0" +
                ");";
    }

    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }
}
