package unnamed;

import com.pushtorefresh.storio.operations.PreparedOperation;

/**
 * A write on a store's database, ready to run.
 */
public abstract class PreparedQuery {
    public final QueryContext context;

    protected PreparedQuery(QueryContext context) {
        this.context = context;
    }

    abstract PreparedOperation prepared();
}
