/*
 * Tells StorIO how to write a SyncStatus into "sync_status". The insert query names only the
 * table. The update query targets the row with the same event_id. mapToContentValues supplies all
 * four columns for either query. The column names match those read by
 * SyncStatusStorIOSQLiteGetResolver.
 */
package com.melvobex.scanning.scan;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import unnamed.InsertQueryBuilder;
import unnamed.Lists;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;

public class SyncStatusStorIOSQLitePutResolver extends DefaultPutResolver<SyncStatus> {
    @Override
    public InsertQuery mapToInsertQuery(SyncStatus syncStatus) {
        Checks.checkNotEmpty("sync_status", "Table name is null or empty");

        InsertQueryBuilder queryBuilder = new InsertQueryBuilder();
        queryBuilder.table = "sync_status";
        // The insert names only the table; the columns come from mapToContentValues.
        return queryBuilder.build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SyncStatus syncStatus) {
        Checks.checkNotEmpty("sync_status", "Table name is null or empty");

        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "sync_status";
        // Rows are keyed by event_id, so saving an object whose event id already has a row
        // rewrites that row's values.
        queryBuilder.where = "event_id = ?";
        queryBuilder.whereArgs = Lists.listOf(new Integer[]{syncStatus.eventId});
        return queryBuilder.buildUpdateQuery();
    }

    @Override
    public ContentValues mapToContentValues(SyncStatus syncStatus) {
        // The initial capacity matches the four columns put below.
        ContentValues result = new ContentValues(4);
        result.put("event_id", syncStatus.eventId);
        result.put("last_transaction_id", syncStatus.lastTransactionId);
        result.put("timestamp", syncStatus.timestamp);
        // Android binds a Boolean as 1 or 0, which the get resolver reads back through its == 1
        // check.
        result.put("is_alphanumeric", syncStatus.isAlphaNumeric);

        return result;
    }
}
