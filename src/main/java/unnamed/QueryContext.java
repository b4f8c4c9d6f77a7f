package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import com.pushtorefresh.storio.TypeMappingFinder;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;

import rx.Scheduler;

/**
 * A store's StorIO SQLite database: StorIO's default implementation over the app's open helper.
 */
public abstract class QueryContext extends DefaultStorIOSQLite {
    protected QueryContext(SQLiteOpenHelper helper, TypeMappingFinder finder, Scheduler scheduler) {
        super(helper, finder, scheduler);
    }
}
