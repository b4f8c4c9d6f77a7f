/*
 * Holds a delete query and its resolver, and builds a StorIO delete-by-query operation from them
 * on the shared PreparedQuery context when prepared() is called.
 */
package unnamed;

import com.pushtorefresh.storio.operations.PreparedOperation;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Deletes the rows that a query selects.
 */
public final class PreparedDeleteByQuery extends PreparedQuery {
    private final DeleteQuery query;
    private final DeleteResolver<DeleteQuery> resolver;

    public PreparedDeleteByQuery(QueryContext context, DeleteQuery query, DeleteResolver<DeleteQuery> resolver) {
        super(context);
        this.query = query;
        this.resolver = resolver;
    }

    @Override
    PreparedOperation prepared() {
        // A new prepared operation is built on every call; nothing is cached.
        return context.delete().byQuery(query).withDeleteResolver(resolver).prepare();
    }
}
