/*
 * Turns a Stats object into a StorIO delete on the stats table.
 */
package com.melvobex.scanning.scan;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class StatsStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Stats> {

    @Override
    public DeleteQuery mapToDeleteQuery(Stats object) {
        Checks.checkNotEmpty("stats", "Table name is null or empty");
        WhereQueryBuilder builder = new WhereQueryBuilder();
        builder.table = "stats";
        // Rows match by event_id alone, so every stats row for that event goes, whatever its other
        // fields; eventId 5, for example, binds 5 to the placeholder.
        builder.where = "event_id = ?";
        builder.whereArgs = Lists.asList(new Integer[]{object.eventId});
        return builder.buildDeleteQuery();
    }
}
