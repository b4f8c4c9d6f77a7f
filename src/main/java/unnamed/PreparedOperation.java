/*
 * Wraps one of two StorIO operations, chosen by the constructor used: the three-argument one sets
 * up a typed list read, and the two-argument one a delete by query, leaving the other fields null.
 * Only the methods that match the chosen constructor have their fields set. Reads go through
 * get(), which turns QueryParams into a StorIO Query. prepare() builds the delete with the
 * pass-through resolver.
 */
package unnamed;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import java.util.List;

import rx.Observable;

/**
 * A list of objects read by a query, or a delete by query, on a store's database.
 */
public final class PreparedOperation<T> {
    /**
     * Deletes by query take the query as it is.
     */
    public static final DeleteResolver<DeleteQuery> defaultQueryDeleteResolver = new DefaultDeleteResolver<DeleteQuery>() {
        @Override
        protected DeleteQuery mapToDeleteQuery(DeleteQuery query) {
            // Returning the query unchanged makes the delete run exactly the table and where
            // clause the caller built.
            return query;
        }
    };

    private final QueryContext context;
    private final Class<T> type;
    private final QueryParams query;
    private final DeleteQuery deleteQuery;

    public PreparedOperation(QueryContext context, Class<T> type, QueryParams query) {
        this.context = context;
        this.type = type;
        this.query = query;
        this.deleteQuery = null;
    }

    public PreparedOperation(QueryContext context, DeleteQuery deleteQuery) {
        this.context = context;
        this.type = null;
        this.query = null;
        this.deleteQuery = deleteQuery;
    }

    public List<T> executeAsBlocking() {
        return get().executeAsBlocking();
    }

    /**
     * Emits the list now and again whenever the table changes.
     */
    public Observable<List<T>> asObservable() {
        return get().asRxObservable();
    }

    public com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteByQuery prepare() {
        return context.delete().byQuery(deleteQuery).withDeleteResolver(defaultQueryDeleteResolver).prepare();
    }

    /**
     * Rebuilt on each call, so executeAsBlocking and asObservable each prepare their own StorIO
     * operation from the same params.
     */
    private PreparedGetListOfObjects<T> get() {
        return context.get().listOfObjects(type).withQuery(query.toQuery()).prepare();
    }
}
