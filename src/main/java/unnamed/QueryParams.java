/*
 * Holds the parts of a single-table select in public final fields, each set once by the
 * constructor, and turns them into a StorIO Query in toQuery().
 */
package unnamed;

import com.pushtorefresh.storio.sqlite.queries.Query;

import java.util.Collections;
import java.util.List;

/**
 * A select on one table: where clause and arguments, group by and order by, each optional.
 */
public final class QueryParams {
    public final String table;
    public final String where;
    public final List whereArgs;
    public final String groupBy;
    public final String orderBy;

    public QueryParams(String table, String where, List whereArgs, String groupBy, String orderBy) {
        this.table = table;
        this.where = where;
        this.whereArgs = whereArgs;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
    }

    Query toQuery() {
        // A null whereArgs becomes an empty list, so callers without arguments need not pass a
        // list; the other parts go to the builder as given.
        return Query.builder()
                .table(table)
                .where(where)
                .whereArgs(whereArgs == null ? Collections.emptyList() : whereArgs)
                .groupBy(groupBy)
                .orderBy(orderBy)
                .build();
    }
}
