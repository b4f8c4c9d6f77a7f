/*
 * Stores actions in an SQLite table through StorIO and keeps the table short. The constructor
 * registers put, get and delete resolvers for Action, then binds them with the open helper and the
 * io scheduler into one database object that every operation uses. saveAction writes in the
 * background and, once a new row is inserted, chains a delete of rows far below its row id.
 * getActions reads newest first by timestamp, and clear deletes every row and blocks until it is
 * done.
 */
package com.melvobex.scanning.action;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.api.model.ActionStorIOSQLiteDeleteResolver;
import com.melvobex.scanning.api.model.ActionStorIOSQLiteGetResolver;
import com.melvobex.scanning.api.model.ActionStorIOSQLitePutResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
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
import unnamed.Strings;
import unnamed.SubscriberAdapter;
import unnamed.TypeMappingBuilder;
import unnamed.WhereQueryBuilder;

public final class StorioActionStore implements ActionStore {
  /**
   * Named row limit. The deletion bound in deleteOldRowsAfter uses the literal 100 rather than
   * this constant, so changing one leaves the other as it is.
   */
  public static final int MAX_ROWS = 100;
  public static final Companion Companion = new Companion(null);
  private final QueryContext mStorIOSQLite;

  public StorioActionStore(SQLiteOpenHelper sQLiteOpenHelper) {
    sQLiteOpenHelper.getClass();
    Scheduler scheduler = Schedulers.io();
    SQLiteTypeMapping.Builder storageBuilder = SQLiteTypeMapping.builder();
    ActionStorIOSQLitePutResolver putResolver = new ActionStorIOSQLitePutResolver();
    storageBuilder.getClass();
    ActionStorIOSQLiteGetResolver getResolver = new ActionStorIOSQLiteGetResolver();
    // Only Action is registered, so this store reads and writes no other type. The map is made
    // unmodifiable before it is handed to the database object.
    SQLiteTypeMapping typeMapping = new TypeMappingBuilder(putResolver, getResolver, (byte) 9, false).deleteResolver(new ActionStorIOSQLiteDeleteResolver()).build();
    Map map = new HashMap<>();
    map.put(Action.class, typeMapping);
    TypeMappingBuilder typeMappings = new TypeMappingBuilder((byte) 12);
    typeMappings.mappings = Collections.unmodifiableMap(map);
    this.mStorIOSQLite = new DatabaseHolder(sQLiteOpenHelper, typeMappings, scheduler);
  }

  // Entry point for the callback returned by deleteOldRows().
  public static Observable runDeleteOldRows(StorioActionStore storioActionStore, PutResult rowIdHolder) {
    return deleteOldRowsAfter(storioActionStore, rowIdHolder);
  }

  // After an insert, deletes all rows more than MAX_ROWS below the new row id.
  private final Function deleteOldRows() {
    return new FunctionAdapter(this, (byte) 18);
  }

  private static final Observable deleteOldRowsAfter(StorioActionStore storioActionStore, PutResult rowIdHolder) {
    // A null inserted id means the put added no new row, so nothing is deleted and the chain
    // completes empty.
    if (rowIdHolder.insertedId() == null) {
      return Observable.empty();
    }
    QueryContext queryContext = storioActionStore.mStorIOSQLite;
    queryContext.getClass();
    Checks.checkNotEmpty("actions", "Table name is null or empty");
    Long rowId = rowIdHolder.insertedId();
    rowId.getClass();
    // The where clause compares rowid against the new row id minus 100. Inserting row 250 gives a
    // bound of 150, so rows 1 to 149 go and rows 150 to 250 remain.
    String where = Strings.format("rowid < ", rowId - 100L);
    DeleteQuery deleteQuery = DeleteQuery.builder().table("actions").where(where).build();
    DeleteResolver<DeleteQuery> resultMapper = PreparedOperation.defaultQueryDeleteResolver;
    PreparedQuery operation = new PreparedDeleteByQuery(queryContext, deleteQuery, resultMapper);
    // Returns the deletion as an Observable so it runs inside the chain started by saveAction.
    return ObservableFactory.fromPrepared(operation.context, operation);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    private Companion() {
    }
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public void clear() {
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    Checks.checkNotEmpty("actions", "Table name is null or empty");
    WhereQueryBuilder deleteQueryBuilder = new WhereQueryBuilder();
    deleteQueryBuilder.table = "actions";
    DeleteQuery deleteQuery = deleteQueryBuilder.buildDeleteQuery();
    // No where clause is set, so every row is deleted. executeAsBlocking runs the delete on the
    // calling thread and returns only when it finishes.
    new PreparedOperation(queryContext, deleteQuery).prepare().executeAsBlocking();
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public Observable<List<Action>> getActions() {
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    Checks.checkNotEmpty("actions", "Table name is null or empty");
    // Selects all rows with no filter, ordered by timestamp descending so the newest action comes
    // first.
    return new PreparedOperation(queryContext, Action.class, new QueryParams("actions", null, null, null, "timestamp DESC")).asObservable();
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public void saveAction(Action action) {
    action.getClass();
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    PreparedQuery operation = new PutOperation(queryContext, action, (byte) 1);
    // The put and the cleanup run as one chain on the io scheduler, so the delete starts only
    // after the insert reports its row id. saveAction itself returns before either one finishes.
    Observable observable = ObservableFactory.fromPrepared(operation.context, operation).flatMap(deleteOldRows()).subscribeOn(Schedulers.io());
    Action1 errorConsumer = Actions.empty();
    // Actions.empty() supplies a callback that does nothing, and no result is returned to the
    // caller.
    observable.subscribe(new SubscriberAdapter(errorConsumer, (byte) 0));
  }
}
