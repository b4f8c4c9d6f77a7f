package unnamed;

import com.pushtorefresh.storio.sqlite.queries.InsertQuery;

/**
 * Builds an insert query for a table; the values come from the put resolver.
 */
public final class InsertQueryBuilder {
    public String table;

    public InsertQuery build() {
        return InsertQuery.builder().table(table).build();
    }
}
