/*
 * Persists Stats rows in the "stats" table and combines several rows into one summary. The
 * constructor registers put, get and delete resolvers for Stats and wraps the given
 * SQLiteOpenHelper and the io scheduler in one QueryContext that every method shares. clear
 * deletes all rows and blocks the caller. getCombinedStats builds an "event_id IN (...)" query and
 * returns an Observable. saveStats writes on the io scheduler without waiting. combineStats is
 * static and uses no database state.
 */
package com.melvobex.scanning.scan;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.util.UtilsKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import unnamed.AppLog;
import unnamed.Assertions;
import unnamed.DatabaseHolder;
import unnamed.Lists;
import unnamed.MappingOperator;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.ObservableFactory;
import unnamed.PreparedOperation;
import unnamed.PutOperation;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.Strings;
import unnamed.SubscriberAdapter;
import unnamed.SyncDispatcher;
import unnamed.TypeMappingBuilder;
import unnamed.WhereQueryBuilder;

public class StorioStatsStore implements StatsStore {
    /**
     * Shared database context built once in the constructor; every delete, query and put below
     * goes through it.
     */
    private final QueryContext mStorIOSQLite;

    public StorioStatsStore(SQLiteOpenHelper sqLiteOpenHelper) {
        // Fails fast on a null helper before any mapping or holder is built.
        Checks.checkNotNull(sqLiteOpenHelper, "Please specify SQLiteOpenHelper instance");

        Scheduler scheduler = Schedulers.io();
        SQLiteTypeMapping.builder();
        SQLiteTypeMapping typeMapping = new TypeMappingBuilder(new StatsStorIOSQLitePutResolver(), new StatsStorIOSQLiteGetResolver(), (byte) 9, false)
                .deleteResolver(new StatsStorIOSQLiteDeleteResolver())
                .build();

        // The map holds only the Stats mapping, and it is wrapped as unmodifiable before the
        // context is built.
        Map typeMappings = new HashMap<>();
        typeMappings.put(Stats.class, typeMapping);
        TypeMappingBuilder config = new TypeMappingBuilder((byte) 12);
        config.mappings = Collections.unmodifiableMap(typeMappings);

        mStorIOSQLite = new DatabaseHolder(sqLiteOpenHelper, config, scheduler);
    }

    /**
     * Sums scanned, expected and total over all rows and keeps the earliest timestamp, starting
     * from the current time, so an empty list yields zero counters stamped now. Example: rows (3,
     * 10, 20, t=100) and (2, 5, 8, t=50) give scanned 5, expected 15, total 28 and timestamp 50.
     */
    public static Stats combineStats(List<Stats> newStats) {
        Stats result = new Stats();
        result.timestamp = System.currentTimeMillis();

        for (int i = 0; i < newStats.size(); i++) {
            Stats oldStats = newStats.get(i);
            result.scanned += oldStats.scanned;
            result.expected += oldStats.expected;
            result.total += oldStats.total;

            if (oldStats.timestamp < result.timestamp)
                result.timestamp = oldStats.timestamp;
        }

        AppLog.instance.log("Stats = %s", result);
        return result;
    }

    @Override
    public void clear() {
        Checks.checkNotEmpty("stats", "Table name is null or empty");
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "stats";
        // Only the table is set, with no where clause, so the delete covers every row in "stats".
        DeleteQuery deleteQuery = queryBuilder.buildDeleteQuery();
        // executeAsBlocking runs on the calling thread and returns only after the delete has run.
        new PreparedOperation(mStorIOSQLite, deleteQuery).prepare().executeAsBlocking();
    }

    @Override
    public Observable<com.melvobex.scanning.scan.Stats> getCombinedStats(int[] numArray) {
        Checks.checkNotEmpty("stats", "Table name is null or empty");
        StringBuilder whereBuilder = new StringBuilder("event_id IN (");
        int length = numArray.length;
        String placeholders;
        // One "?" per id, so three ids give "?,?,?" and the clause "event_id IN (?,?,?)"; an empty
        // array gives "event_id IN ()".
        if (length == 1) {
            placeholders = "?";
        } else if (length == 0) {
            placeholders = "";
        } else {
            if (length < 0) {
                Assertions.fail(Strings.withPrefix(length, "numberOfPlaceholders must be >= 0, but was = "));
                return null;
            }
            // comma-separated list of "?" placeholders, one per event id
            StringBuilder placeholderBuilder = new StringBuilder(length * 2 - 1);
            for (int i = 0; i < length; i++) {
                placeholderBuilder.append('?');
                if (i != length - 1) {
                    placeholderBuilder.append(',');
                }
            }
            placeholders = placeholderBuilder.toString();
        }

        String where = Strings.appendAll(whereBuilder, placeholders, ")");
        // The ids become the where arguments in array order, matching the placeholders one to one.
        List whereArgs = Lists.copyOf(UtilsKt.arrayAsList(numArray));
        QueryParams query = new QueryParams("stats", where, whereArgs, null, null);
        Observable stats = new PreparedOperation(mStorIOSQLite, Stats.class, query).asObservable();

        return Observable.create(new MappingOperator(stats, new SyncDispatcher((byte) 2), (byte) 1));
    }

    @Override
    public void saveStats(Stats stats) {
        PutOperation putOperation = new PutOperation(mStorIOSQLite, stats, (byte) 1);
        // Subscribing on the io scheduler lets saveStats return at once, before the row is
        // written.
        Observable observable = ObservableFactory.fromPrepared(putOperation.context, putOperation)
                .subscribeOn(Schedulers.io());
        // The error action does nothing, so a failed put gives the caller no signal.
        Action1 errorHandler = Actions.empty();
        observable.subscribe(new SubscriberAdapter(errorHandler, (byte) 0));
    }
}
