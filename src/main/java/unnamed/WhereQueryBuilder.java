package unnamed;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import java.util.List;

/**
 * Builds a delete or update query from a table, an optional where clause and its arguments.
 */
public final class WhereQueryBuilder {
    public String table;
    public String where;
    public List whereArgs;

    public DeleteQuery buildDeleteQuery() {
        return DeleteQuery.builder().table(table).where(where).whereArgs(arguments()).build();
    }

    public UpdateQuery buildUpdateQuery() {
        return UpdateQuery.builder().table(table).where(where).whereArgs(arguments()).build();
    }

    private Object[] arguments() {
        return whereArgs == null ? null : whereArgs.toArray();
    }
}
