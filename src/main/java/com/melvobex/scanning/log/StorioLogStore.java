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

import unnamed.ActionSubscriber;
import unnamed.Actions;
import unnamed.CallbackRouter;
import unnamed.DefaultQueryContext;
import unnamed.DeleteQuery;
import unnamed.DeleteQueryBuilder;
import unnamed.EmptyObservable;
import unnamed.Function;
import unnamed.MappingBuilder;
import unnamed.MediaTypeParser;
import unnamed.Observable;
import unnamed.ObservableFactory;
import unnamed.PreparedDeleteByQuery;
import unnamed.PreparedOperation;
import unnamed.PreparedPutObject;
import unnamed.PreparedQuery;
import unnamed.PutResult;
import unnamed.QueryContext;
import unnamed.QueryDeleteResolver;
import unnamed.ResultTransformer;
import unnamed.SchedulerHolder;
import unnamed.SelectQuery;
import unnamed.SharedScheduler;
import unnamed.TypeMapping;

/**
 * Log store on SQLite that keeps only a bounded number of rows by trimming after every insert.
 */
public class StorioLogStore implements LogStore {

    /**
     * Upper bound on retained rows, enforced by rowid in deleteOldRowsFor after each insert.
     */
    public static final int MAX_ROWS = 100;

    private final QueryContext mStorIOSQLite;

    public StorioLogStore(SQLiteOpenHelper helper) {
        // A null helper fails here instead of at the first query.
        MediaTypeParser.checkNotNull(helper, "Please specify SQLiteOpenHelper instance");

        SharedScheduler scheduler = SchedulerHolder.instance().scheduler;

        TypeMapping.builder();
        LogStorIOSQLitePutResolver putResolver = new LogStorIOSQLitePutResolver();
        LogStorIOSQLiteGetResolver getResolver = new LogStorIOSQLiteGetResolver();
        // Registers Log with its put, get and delete resolvers; every Log operation below relies
        // on this mapping.
        TypeMapping sqliteTypeMapping = new MappingBuilder(putResolver, getResolver, (byte) 9, false)
                .withDeleteResolver(new LogStorIOSQLiteDeleteResolver())
                .build();

        Map typeMap = new HashMap<>();
        typeMap.put(Log.class, sqliteTypeMapping);

        MappingBuilder configuration = new MappingBuilder((byte) 12);
        // Wrapped unmodifiable, so the type mappings cannot change after construction.
        configuration.typeMappings = Collections.unmodifiableMap(typeMap);
        mStorIOSQLite = new DefaultQueryContext(helper, configuration, scheduler);
    }

    /**
     * Entry point used by the callback returned from {@link #deleteOldRows()}.
     */
    public static Observable deleteOldRowsAfter(StorioLogStore store, PutResult putResult) {
        return store.deleteOldRowsFor(putResult);
    }

    @Override
    public Observable<List<Log>> getLog() {
        MediaTypeParser.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        // Reads every row, newest timestamp first.
        return new PreparedOperation(mStorIOSQLite, Log.class,
                new SelectQuery(LogTable.TABLE, null, null, null, LogTable.COLUMN_TIMESTAMP + " DESC"))
                .asObservable()
                .compose(new ResultTransformer((byte) 3));
    }

    @Override
    public void write(Log entry) {
        // Inserts the entry, then trims old rows in the same chain, both on the shared scheduler.
        // The call returns before either step finishes.
        PreparedQuery putOperation = new PreparedPutObject(mStorIOSQLite, entry, (byte) 1);
        Observable insertion = ObservableFactory.fromPrepared((QueryContext) putOperation.context, putOperation)
                .flatMap(deleteOldRows())
                .subscribeOn(SchedulerHolder.instance().scheduler);

        // Fire and forget: nothing here waits for the insert or the trim to finish.
        Observable.subscribeWith(new ActionSubscriber(Actions.DEFAULT, (byte) 0), insertion);
    }

    @Override
    public void clear() {
        MediaTypeParser.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        DeleteQueryBuilder queryBuilder = new DeleteQueryBuilder();
        queryBuilder.table = LogTable.TABLE;
        DeleteQuery query = queryBuilder.build();
        // Has no where clause, so it deletes every row. It runs on the caller's thread, unlike
        // write.
        new PreparedOperation(mStorIOSQLite, query)
                .prepare()
                .execute();
    }

    private Function deleteOldRows() {
        return new CallbackRouter(this, (byte) 19);
    }

    // Keeps only the newest MAX_ROWS rows, counted back from the row that was just inserted.
    private Observable deleteOldRowsFor(PutResult putResult) {
        // When the put reports no inserted row id there is no reference point, so nothing is
        // deleted.
        if (putResult.insertedId == null) {
            return EmptyObservable.INSTANCE;
        }
        MediaTypeParser.checkNotEmpty(LogTable.TABLE, "Table name is null or empty");
        // Counts by rowid, not by row count. With insertedId 250 the clause is "rowid < 150",
        // which keeps rowids 150 to 250. With insertedId 40 the bound is -60 and nothing matches.
        String where = "rowid < " + (putResult.insertedId - MAX_ROWS);
        DeleteQuery query = new DeleteQuery(LogTable.TABLE, where, null);
        QueryDeleteResolver resolver = PreparedOperation.defaultQueryDeleteResolver;
        PreparedQuery deletion = new PreparedDeleteByQuery(mStorIOSQLite, query, resolver);
        return ObservableFactory.fromPrepared((QueryContext) deletion.context, deletion);
    }
}
