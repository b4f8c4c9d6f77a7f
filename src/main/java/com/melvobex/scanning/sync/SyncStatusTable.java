/*
 * Names the SQLite table and columns holding each event's sync status and returns the SQL to
 * create and drop that table. It has only static members and a private constructor.
 */
package com.melvobex.scanning.sync;

public class SyncStatusTable {
    public static final String TABLE = "sync_status";

    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_LAST_TRANSACTION_ID = "last_transaction_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_IS_ALPHANUMERIC = "is_alphanumeric";

    /**
     * SQLite has no boolean type, so the alphanumeric flag is an INTEGER. The last transaction id
     * and the flag default to 0 when an insert omits them.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_EVENT_ID + " INTEGER NOT NULL, " +
                COLUMN_LAST_TRANSACTION_ID + " INTEGER DEFAULT 0, " +
                COLUMN_TIMESTAMP + " INTEGER NOT NULL, " +
                COLUMN_IS_ALPHANUMERIC + " INTEGER DEFAULT 0);";
    }

    public static String getDropTableSql() {
        // IF EXISTS makes the drop a no-op when the table is absent.
        return "DROP TABLE IF EXISTS " + TABLE;
    }

    private SyncStatusTable() {
    }
}
