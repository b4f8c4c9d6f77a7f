package com.melvobex.scanning.log;

/**
 * Holds the log table name, its column names and its create and drop statements; it cannot be
 * instantiated.
 */
public class LogTable {

    private LogTable() {
    }

    public static final String TABLE = "log";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_TAG = "tag";
    public static final String COLUMN_MESSAGE = "message";

    /**
     * SQL statement to create the table in SQLite database
     *
     * @return SQL statement which creates table
     */
    public static String getCreateTableSql() {
        // The timestamp column is NOT NULL, so every row written must carry a timestamp.
        return "CREATE TABLE " + TABLE + "("
                + COLUMN_TIMESTAMP + " TEXT INTEGER KEY NOT NULL, "
                + COLUMN_TAG + " TEXT, "
                + COLUMN_MESSAGE + " TEXT" + ");";
    }

    /**
     * SQL statement to drop the table in SQLite database
     *
     * @return SQL statement which drops table
     */
    public static String getDropTableSql() {
        // IF EXISTS lets the drop run even when the table was never created.
        return "DROP TABLE IF EXISTS " + TABLE;
    }
}
