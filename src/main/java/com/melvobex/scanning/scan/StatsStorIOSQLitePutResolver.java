/*
 * Maps Stats to StorIO insert, update and content values for the stats table, keyed on event_id.
 */
package com.melvobex.scanning.scan;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import unnamed.Lists;
import unnamed.InsertQueryBuilder;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class StatsStorIOSQLitePutResolver extends DefaultPutResolver<Stats> {

    /**
     * The insert names only the table; its values come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(Stats object) {
        Checks.checkNotEmpty("stats", "Table name is null or empty");
        InsertQueryBuilder builder = new InsertQueryBuilder();
        builder.table = "stats";
        return builder.build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Stats object) {
        Checks.checkNotEmpty("stats", "Table name is null or empty");
        WhereQueryBuilder builder = new WhereQueryBuilder();
        builder.table = "stats";
        // StorIO's default put tries this update first and inserts only when no row matched, so a
        // put for an event that already has a row overwrites it rather than adding another.
        builder.where = "event_id = ?";
        builder.whereArgs = Lists.asList(new Integer[]{object.eventId});
        return builder.buildUpdateQuery();
    }

    @Override
    public ContentValues mapToContentValues(Stats object) {
        // The capacity of 5 matches the five columns written below, whose names must match those
        // read by the get resolver.
        ContentValues contentValues = new ContentValues(5);

        contentValues.put("event_id", object.eventId);
        contentValues.put("timestamp", object.timestamp);
        contentValues.put("scanned", object.scanned);
        contentValues.put("expected", object.expected);
        contentValues.put("total", object.total);

        return contentValues;
    }
}
