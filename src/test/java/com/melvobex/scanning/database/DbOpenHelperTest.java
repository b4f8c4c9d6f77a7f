package com.melvobex.scanning.database;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Table name to its create statement, as SQLite keeps them. */
    private static Map<String, String> schema(SQLiteDatabase db) {
        Map<String, String> tables = new TreeMap<>();
        try (Cursor c = db.rawQuery(
                "SELECT name, sql FROM sqlite_master WHERE type = 'table'"
                        + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (c.moveToNext()) {
                tables.put(c.getString(0), c.getString(1));
            }
        }
        return tables;
    }

    @Test
    public void newDatabaseHoldsEveryTable() {
        SQLiteDatabase db = new DbOpenHelper(context).getWritableDatabase();

        assertEquals("[actions, log, scans, stats, sync_status, tickets]",
                schema(db).keySet().toString());
        assertEquals(8, db.getVersion());
    }

    @Test
    public void upgradeFromFirstVersionEndsWithTheSameTables() {
        DbOpenHelper helper = new DbOpenHelper(context);
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        helper.onCreate(fresh);

        // The first version's schema: tickets, sync status and scans, without later columns.
        SQLiteDatabase first = SQLiteDatabase.create(null);
        first.execSQL("CREATE TABLE tickets(_id TEXT NOT NULL PRIMARY KEY, event_id INTEGER NOT NULL)");
        first.execSQL("CREATE TABLE sync_status(event_id INTEGER NOT NULL PRIMARY KEY)");
        first.execSQL("CREATE TABLE scans(_id INTEGER PRIMARY KEY, code TEXT NOT NULL)");
        first.execSQL("INSERT INTO tickets VALUES ('old', 1)");

        helper.onUpgrade(first, 1, 8);

        assertEquals(schema(fresh), schema(first));
        try (Cursor c = first.rawQuery("SELECT COUNT(*) FROM tickets", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
