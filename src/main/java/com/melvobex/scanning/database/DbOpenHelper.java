/*
 * Creates and migrates the SQLite database named "melvobex", built from six table classes:
 * tickets, sync status, scans, actions, log and stats. A new install runs onCreate. An older
 * stored version runs onUpgrade, which applies each migration step from that version onward. If
 * the steps do not all complete, the schema is rebuilt through dropAndRecreate.
 */
package com.melvobex.scanning.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.action.ActionsTable;
import com.melvobex.scanning.log.LogTable;
import com.melvobex.scanning.scan.ScansTable;
import com.melvobex.scanning.sync.StatsTable;
import com.melvobex.scanning.sync.SyncStatusTable;
import com.melvobex.scanning.ticket.TicketsTable;

/**
 * DB schema creation and upgrades
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final int VERSION_INITIAL = 1;

    private static final int VERSION_ADD_ALPHANUMERIC_BARCODES = 2;

    private static final int VERSION_ADD_ACTIONS = 3;

    private static final int VERSION_ADD_LOG = 4;
    private static final int VERSION_ADD_FULLCODE_TO_SCANS = 5;

    private static final int VERSION_ADD_TICKET_ID_TO_TICKETS = 6;

    private static final int VERSION_ADD_SYNC_STATS = 7;

    private static final int VERSION_FIX_TS_UTC = 8;

    /**
     * This is the version passed to SQLiteOpenHelper, and raising it makes the framework call
     * onUpgrade on existing databases. onUpgrade counts only VERSION_FIX_TS_UTC as a finished
     * migration, so this value and that check move together.
     */
    private final static int DATABASE_VERSION = VERSION_FIX_TS_UTC;

    public DbOpenHelper(Context appContext) {
        super(appContext, "melvobex", null, DATABASE_VERSION);
    }

    /**
     * Runs the drop SQL of the same six table classes that onCreate builds from, then calls
     * onCreate itself. The schema ends up as on a fresh install.
     */
    private void dropAndRecreate(final SQLiteDatabase db) {
        db.execSQL(TicketsTable.getDropTableSql());
        db.execSQL(SyncStatusTable.getDropTableSql());
        db.execSQL(ScansTable.getDropTableSql());
        db.execSQL(ActionsTable.getDropTableSql());
        db.execSQL(LogTable.getDropTableSql());
        db.execSQL(StatsTable.getDropTableSql());
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TicketsTable.getCreateTableSql());
        db.execSQL(SyncStatusTable.getCreateTableSql());
        db.execSQL(ScansTable.getCreateTableSql());
        db.execSQL(ActionsTable.getCreateTableSql());
        db.execSQL(LogTable.getCreateTableSql());
        db.execSQL(StatsTable.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps fall through; the first failing step stops the upgrade
        try {
            // The cases have no break, so execution starts at the stored version and runs every
            // later step. A version that matches no case runs nothing and leaves oldVersion
            // unchanged, which triggers the rebuild below.
            switch (oldVersion) {
                case VERSION_INITIAL:
                    // Add new column to sync status table
                    db.execSQL("ALTER TABLE sync_status ADD COLUMN is_alphanumeric INTEGER DEFAULT 0");
                    // This intermediate value does not affect the final check, which compares only
                    // against VERSION_FIX_TS_UTC.
                    oldVersion = VERSION_ADD_ALPHANUMERIC_BARCODES;
                case VERSION_ADD_ALPHANUMERIC_BARCODES:
                    // Add new actions table
                    db.execSQL(ActionsTable.getCreateTableSql());
                case VERSION_ADD_ACTIONS:
                    // Add new log table
                    db.execSQL(LogTable.getCreateTableSql());
                case VERSION_ADD_LOG:
                    // Add fullCode field in ScansTable
                    db.execSQL("ALTER TABLE scans ADD COLUMN fullCode TEXT NOT NULL DEFAULT ''");
                case VERSION_ADD_FULLCODE_TO_SCANS:
                    // Add ticket_id field in TicketsTable
                    db.execSQL("ALTER TABLE tickets ADD COLUMN ticket_id INTEGER NOT NULL DEFAULT 0");
                case VERSION_ADD_TICKET_ID_TO_TICKETS:
                    // Add stats table
                    db.execSQL(StatsTable.getCreateTableSql());
                case VERSION_ADD_SYNC_STATS:
                    // Clear tickets, sync status and stats
                    db.execSQL("DELETE FROM tickets");
                    db.execSQL("DELETE FROM sync_status");
                    db.execSQL("DELETE FROM stats");
                    // Success is marked only when execution reaches this line. For example, an
                    // upgrade from 5 adds ticket_id, creates the stats table, runs the three
                    // deletes, then sets 8.
                    oldVersion = VERSION_FIX_TS_UTC;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Covers a SQLException caught partway and an unmatched start version. For example, from
        // 4, if the fullCode ALTER fails, oldVersion stays 4 and the whole schema is rebuilt.
        if (oldVersion != VERSION_FIX_TS_UTC) {
            dropAndRecreate(db);
        }
    }
}
