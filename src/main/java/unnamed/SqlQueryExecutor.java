/*
 * Serves cursors from the readable database, either by running raw SQL with text-bound arguments
 * or by passing structured parameters to the context's QueryHelper.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Runs raw SQL statements and structured queries against the readable database.
 */
public abstract class SqlQueryExecutor extends BaseQuery {
    public Cursor performGet(QueryContext context, RawQuery sqlQuery) {
        SQLiteDatabase db = ((DatabaseHolder) ((DatabaseHolder) context).queryHelper.helper).openHelper.getReadableDatabase();
        String[] args = null;
        if (sqlQuery.bindArgs != null && !sqlQuery.bindArgs.isEmpty()) {
            args = new String[sqlQuery.bindArgs.size()];
            for (int i = 0; i < sqlQuery.bindArgs.size(); i++) {
                Object bindArg = sqlQuery.bindArgs.get(i);
                // Each argument is bound as its toString text, a null argument as the string null;
                // an empty or null list binds nothing.
                args[i] = bindArg != null ? bindArg.toString() : "null";
            }
        }
        return db.rawQuery(sqlQuery.sql, args);
    }

    @Override
    public Cursor performGet(QueryContext context, QueryParams query) {
        return ((DatabaseHolder) context).queryHelper.queryCursor(query);
    }
}
