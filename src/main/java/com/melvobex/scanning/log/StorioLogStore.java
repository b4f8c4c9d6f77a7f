/*
 * Keeps log entries in the SQLite table named by LogTable through a database holder built once in
 * the constructor, with a type mapping that tells it how to put, get and delete Log objects. write
 * inserts an entry and then, in the same stream on the IO scheduler, deletes rows whose rowid lies
 * far enough below the new one, which keeps the table bounded. getLog streams rows ordered by
 * timestamp, newest first, and clear deletes on the caller's thread.
 */
package com.melvobex.scanning.log;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.api.model.Log;
import com.melvobex.scanning.api.model.LogStorIOSQLiteDeleteResolver;
import com.melvobex.scanning.api.model.LogStorIOSQLiteGetResolver;
import com.melvobex.scanning.api.model.LogStorIOSQLitePutResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import unnamed.DatabaseHolder;
import unnamed.Function;
import unnamed.FunctionAdapter;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.ObservableFactory;
import unnamed.PreparedDeleteByQuery;
import unnamed.PreparedOperation;
import unnamed.PreparedQuery;
import unnamed.PutOperation;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.ResultTransformer;
import unnamed.SubscriberAdapter;
import unnamed.TypeMappingBuilder;
import unnamed.WhereQueryBuilder;

public class StorioLogStore implements LogStore {

    /**
     * Pruning window: after an insert with rowid n, rows with rowid below n minus this value are
     * deleted, so for n = 250 the condition is rowid < 150 and rowids 150 through 250 remain.
     */
    public static final int MAX_ROWS = 100;

    /**
     * Built from the helper, the Log type mapping and the IO scheduler, and used by every
     * operation below.
     */
    private final QueryContext mStorIOSQLite;

    public StorioLogStore(SQLiteOpenHelper helper) {
        // A null helper fails here at construction rather than at the first query.
        Checks.checkNotNull(helper, "Please specify SQLiteOpenHelper instance");

        Scheduler scheduler = Schedulers.io();

        SQLiteTypeMapping.builder();
        LogStorIOSQLitePutResolver putResolver = new LogStorIOSQLitePutResolver();
        LogStorIOSQLiteGetResolver getResolver = new LogStorIOSQLiteGetResolver();
        SQLiteTypeMapping sqliteTypeMapping = new TypeMappingBuilder(putResolver, getResolver, (byte) 9, false)
                .deleteResolver(new LogStorIOSQLiteDeleteResolver())
                .build();

        // Log is the only class given a mapping in this configuration.
        Map typeMap = new HashMap<>();
        typeMap.put(Log.class, sqliteTypeMapping);

        TypeMappingBuilder configuration = new TypeMappingBuilder((byte) 12);
        configuration.mappings = Collections.unmodifiableMap(typeMap);
        mStorIOSQLite = new DatabaseHolder(helper, configuration, scheduler);
    }

    /**
     * Entry point used by the callback returned from {@link #deleteOldRows()}.
     */
    public static Observable deleteOldRowsAfter(StorioLogStore store, PutResult putResult) {
        return store.deleteOldRowsFor(putResult);
    }

    @Override
    public Observable<List<Log>> getLog() {
        Checks.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        // No selection is passed, only an order by timestamp descending, so subscribers receive
        // the rows newest first.
        return new PreparedOperation(mStorIOSQLite, Log.class,
                new QueryParams(LogTable.TABLE, null, null, null, LogTable.COLUMN_TIMESTAMP + " DESC"))
                .asObservable()
                .compose(new ResultTransformer((byte) 3));
    }

    @Override
    public void write(Log entry) {
        PreparedQuery putOperation = new PutOperation(mStorIOSQLite, entry, (byte) 1);
        // The prune step is flatMapped onto the put, so it starts only after the insert emits its
        // PutResult, and both run on the IO scheduler.
        Observable insertion = ObservableFactory.fromPrepared(putOperation.context, putOperation)
                .flatMap(deleteOldRows())
                .subscribeOn(Schedulers.io());

        // Subscribing is what starts the work; write returns at once without waiting for the
        // insert or the prune.
        insertion.subscribe(new SubscriberAdapter(Actions.empty(), (byte) 0));
    }

    @Override
    public void clear() {
        Checks.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = LogTable.TABLE;
        DeleteQuery query = queryBuilder.buildDeleteQuery();
        // executeAsBlocking runs the delete on the calling thread and returns only when it is
        // done, unlike write.
        new PreparedOperation(mStorIOSQLite, query)
                .prepare()
                .executeAsBlocking();
    }

    private Function deleteOldRows() {
        // Per the note on deleteOldRowsAfter, this function object is the callback handed to
        // flatMap in write.
        return new FunctionAdapter(this, (byte) 19);
    }

    // Keeps only the newest MAX_ROWS rows, counted back from the row that was just inserted.
    private Observable deleteOldRowsFor(PutResult putResult) {
        // StorIO leaves insertedId null when the put updated a row instead of inserting one, and
        // then nothing is pruned.
        if (putResult.insertedId() == null) {
            return Observable.empty();
        }
        Checks.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        // While fewer than MAX_ROWS rows have been inserted the bound is zero or negative and no
        // row matches; insertedId 40 gives rowid < -60.
        String where = "rowid < " + (putResult.insertedId() - MAX_ROWS);
        DeleteQuery query = DeleteQuery.builder().table(LogTable.TABLE).where(where).build();
        DeleteResolver<DeleteQuery> resolver = PreparedOperation.defaultQueryDeleteResolver;
        PreparedQuery deletion = new PreparedDeleteByQuery(mStorIOSQLite, query, resolver);
        return ObservableFactory.fromPrepared(deletion.context, deletion);
    }
}
