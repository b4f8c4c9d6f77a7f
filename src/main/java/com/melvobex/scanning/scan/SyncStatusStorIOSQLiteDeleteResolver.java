/*
 * Turns a SyncStatus into a delete query on "sync_status" that matches only on event_id. Deleting
 * one object removes every row with that event id, and the object's other fields play no part in
 * choosing rows.
 */
package com.melvobex.scanning.scan;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class SyncStatusStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SyncStatus> {
    @Override
    public DeleteQuery mapToDeleteQuery(SyncStatus syncStatus) {
        Checks.checkNotEmpty("sync_status", "Table name is null or empty");

        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "sync_status";
        queryBuilder.where = "event_id = ?";
        queryBuilder.whereArgs = Lists.listOf(new Integer[]{syncStatus.eventId});
        return queryBuilder.buildDeleteQuery();
    }
}
