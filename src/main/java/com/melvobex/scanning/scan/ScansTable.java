/*
 * Holds the scans table name, its column names and the SQL to create or drop it; the private
 * constructor keeps it from being instantiated.
 */
package com.melvobex.scanning.scan;

public class ScansTable {
    public static final String TABLE = "scans";

    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_FULLCODE = "fullCode";

    private ScansTable() {
    }

    /**
     * Every column is NOT NULL, so each inserted scan needs all five values.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE " + TABLE + "("
                + COLUMN_TIMESTAMP + " TEXT INTEGER KEY NOT NULL, "
                + COLUMN_EVENT_ID + " INTEGER NOT NULL, "
                + COLUMN_CODE + " TEXT NOT NULL, "
                + COLUMN_RESULT + " TEXT NOT NULL, "
                + COLUMN_FULLCODE + " TEXT NOT NULL"
                + ");";
    }

    /**
     * IF EXISTS keeps the drop from failing when the table was never created.
     */
    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }
}
