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

import unnamed.CallbackRouter;
import unnamed.ComponentHolder;
import unnamed.ConstructorMarker;
import unnamed.Consumers;
import unnamed.DatabaseHolder;
import unnamed.DeleteOperation;
import unnamed.DeleteQuery;
import unnamed.DeleteQueryBuilder;
import unnamed.ErrorConsumer;
import unnamed.Function;
import unnamed.MediaTypeParser;
import unnamed.Observable;
import unnamed.Observables;
import unnamed.Operation;
import unnamed.PreparedOperation;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.ResultMapper;
import unnamed.RowIdHolder;
import unnamed.SaveOperation;
import unnamed.SingleFactory;
import unnamed.Storage;
import unnamed.StorageBuilder;
import unnamed.Strings;
import unnamed.SubscriberAdapter;
import unnamed.TaskScheduler;
import unnamed.TypeMappingBuilder;

/**
 * SQLite-backed store. After every save, rows far below the newest row id are pruned, which keeps
 * the table bounded.
 */
public final class StorioActionStore implements ActionStore {
  /**
   * The pruning query uses the literal 100, not this constant, so the two must change together.
   */
  public static final int MAX_ROWS = 100;
  public static final Companion Companion = new Companion(null);
  private final QueryContext mStorIOSQLite;

  /**
   * Registers put, get and delete resolvers for Action as the only type mapping.
   */
  public StorioActionStore(SQLiteOpenHelper sQLiteOpenHelper) {
    sQLiteOpenHelper.getClass();
    TaskScheduler scheduler = ComponentHolder.getInstance().newStorIOSQLite;
    StorageBuilder storageBuilder = Storage.builder();
    ActionStorIOSQLitePutResolver putResolver = new ActionStorIOSQLitePutResolver();
    storageBuilder.getClass();
    ActionStorIOSQLiteGetResolver getResolver = new ActionStorIOSQLiteGetResolver();
    Storage typeMapping = new TypeMappingBuilder(putResolver, getResolver, (byte) 9, false).deleteResolver(new ActionStorIOSQLiteDeleteResolver()).build();
    Map map = new HashMap<>();
    map.put(Action.class, typeMapping);
    TypeMappingBuilder typeMappings = new TypeMappingBuilder((byte) 12);
    typeMappings.mappings = Collections.unmodifiableMap(map);
    this.mStorIOSQLite = new DatabaseHolder(sQLiteOpenHelper, typeMappings, scheduler);
  }

  // Entry point for the callback returned by deleteOldRows().
  public static Observable runDeleteOldRows(StorioActionStore storioActionStore, RowIdHolder rowIdHolder) {
    return deleteOldRows$lambda$0(storioActionStore, rowIdHolder);
  }

  // After an insert, deletes all rows more than MAX_ROWS below the new row id.
  private final Function deleteOldRows() {
    return new CallbackRouter(this, (byte) 18);
  }

  private static final Observable deleteOldRows$lambda$0(StorioActionStore storioActionStore, RowIdHolder rowIdHolder) {
    // When the save yields no row id, nothing is pruned and an empty stream is returned.
    if (rowIdHolder.rowId == null) {
      return Observables.EMPTY;
    }
    QueryContext queryContext = storioActionStore.mStorIOSQLite;
    queryContext.getClass();
    MediaTypeParser.checkNotEmpty("actions", "Table name is null or empty");
    Long rowId = rowIdHolder.rowId;
    rowId.getClass();
    // For a new rowid of 250 the condition is rowid below 150, which leaves rowids 150 to 250, 101
    // rows. Below rowid 101 the bound is negative and nothing is deleted.
    String where = Strings.format("rowid < ", rowId - 100L);
    DeleteQuery deleteQuery = new DeleteQuery("actions", where, null);
    ResultMapper resultMapper = PreparedOperation.DELETE_MAPPER;
    Operation operation = new DeleteOperation(queryContext, deleteQuery, resultMapper);
    return SingleFactory.fromOperation((QueryContext) operation.storIOSQLite, operation);
  }

  public static final class Companion {
    public Companion(ConstructorMarker constructorMarker) {
      this();
    }

    private Companion() {
    }
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public void clear() {
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    MediaTypeParser.checkNotEmpty("actions", "Table name is null or empty");
    DeleteQueryBuilder deleteQueryBuilder = new DeleteQueryBuilder();
    deleteQueryBuilder.table = "actions";
    DeleteQuery deleteQuery = deleteQueryBuilder.build();
    new PreparedOperation(queryContext, deleteQuery).prepare().executeAsBlocking();
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public Observable<List<Action>> getActions() {
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    MediaTypeParser.checkNotEmpty("actions", "Table name is null or empty");
    // Newest first by timestamp column, not by insertion order.
    return new PreparedOperation(queryContext, Action.class, new QueryParams("actions", null, null, null, "timestamp DESC")).asObservable();
  }

  @Override // com.melvobex.scanning.action.ActionStore
  public void saveAction(Action action) {
    action.getClass();
    QueryContext queryContext = this.mStorIOSQLite;
    queryContext.getClass();
    Operation operation = new SaveOperation(queryContext, action, (byte) 1);
    // flatMap runs the pruning only after the save emits, so it uses the row id of that save.
    Observable observable = SingleFactory.fromOperation((QueryContext) operation.storIOSQLite, operation).flatMap(deleteOldRows()).subscribeOn(ComponentHolder.getInstance().newStorIOSQLite);
    ErrorConsumer errorConsumer = Consumers.LOG_ERROR;
    Observable.subscribe(new SubscriberAdapter(errorConsumer, (byte) 0), observable);
  }
}
