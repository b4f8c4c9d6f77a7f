package com.melvobex.scanning.scan;

import unnamed.ArrayUtils;
import unnamed.DeleteQuery;
import unnamed.MediaTypeParser;
import unnamed.QueryBuilder;
import unnamed.SQLiteDeleteResolver;

/**
 * Deletes rows by object.eventId only; the other fields play no part.
 */
public class StatsStorIOSQLiteDeleteResolver extends SQLiteDeleteResolver<Stats> {

    @Override
    public DeleteQuery mapToDeleteQuery(Stats object) {
        MediaTypeParser.checkNotEmpty("stats", "Table name is null or empty");
        QueryBuilder builder = new QueryBuilder();
        builder.table = "stats";
        // The id is bound as a parameter rather than joined into the SQL text.
        builder.where = "event_id = ?";
        builder.whereArgs = ArrayUtils.toList(new Integer[]{object.eventId});
        return builder.buildDeleteQuery();
    }
}
