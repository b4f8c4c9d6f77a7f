package com.melvobex.scanning.database;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.melvobex.scanning.scan.ScansTable;
import com.melvobex.scanning.sync.SyncStatusTable;
import com.melvobex.scanning.ticket.TicketsTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The helper alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Table name to its column names, as SQLite keeps them. */
    private static Map<String, List<String>> schema(SQLiteDatabase db) {
        // A TreeMap sorts table names, so the key set prints in a fixed alphabetical order that
        // the first test compares as a string.
        Map<String, List<String>> tables = new TreeMap<>();
        // android_metadata and sqlite_sequence are left out because Android and SQLite add them on
        // their own, outside the helper's create code.
        try (Cursor tableNames = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table'"
                        + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (tableNames.moveToNext()) {
                List<String> columns = new ArrayList<>();
                try (Cursor info = db.rawQuery("PRAGMA table_info(" + tableNames.getString(0) + ")", null)) {
                    while (info.moveToNext()) {
                        // Column 1 of each table_info row is the column name, and lists compare in
                        // order, so upgraded tables must hold their columns in the same order as
                        // freshly created ones.
                        columns.add(info.getString(1));
                    }
                }
                tables.put(tableNames.getString(0), columns);
            }
        }
        return tables;
    }

    @Test
    public void newDatabaseHoldsEveryTable() {
        SQLiteDatabase db = new DbOpenHelper(context).getWritableDatabase();

        assertEquals("[actions, log, scans, stats, sync_status, tickets]",
                schema(db).keySet().toString());
        // The version reported after the first open is the helper's current one, the same value
        // the upgrade test below targets.
        assertEquals(8, db.getVersion());
    }

    @Test
    public void upgradeFromFirstVersionKeepsTheScansAndEndsWithTheSameTables() {
        DbOpenHelper helper = new DbOpenHelper(context);
        // SQLiteDatabase.create(null) opens an in-memory database, so onCreate and onUpgrade each
        // run on a clean schema without touching the app's file.
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        helper.onCreate(fresh);

        // The first version's schema: tickets, sync status and scans, without later columns.
        SQLiteDatabase first = SQLiteDatabase.create(null);
        // Each first-version table is the current CREATE with one later column cut out by string
        // replace, so the replaced text must match the current SQL exactly or the column stays in.
        first.execSQL(TicketsTable.getCreateTableSql().replace(", ticket_id INTEGER NOT NULL", ""));
        first.execSQL(SyncStatusTable.getCreateTableSql().replace(", is_alphanumeric INTEGER DEFAULT 0", ""));
        first.execSQL(ScansTable.getCreateTableSql().replace(", fullCode TEXT NOT NULL", ""));
        // Ten values, one for each tickets column left once ticket_id is removed.
        first.execSQL("INSERT INTO tickets VALUES ('old', 1, 0, 5, 1000, 'A', NULL, NULL, NULL, NULL)");
        first.execSQL("INSERT INTO scans VALUES ('1000', 1, 'A', 'OKEntry')");

        helper.onUpgrade(first, 1, 8);

        assertEquals(schema(fresh), schema(first));
        // tickets ends empty while the single scan row survives, so the upgrade carries scans over
        // but not tickets.
        assertEquals(0, DatabaseUtils.queryNumEntries(first, "tickets"));
        assertEquals(1, DatabaseUtils.queryNumEntries(first, "scans"));
    }
}
