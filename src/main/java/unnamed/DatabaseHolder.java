package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import rx.Scheduler;

/**
 * The database of one store, knowing the type mappings that the store registered.
 */
public final class DatabaseHolder extends QueryContext {
    public DatabaseHolder(SQLiteOpenHelper helper, TypeMappingBuilder configuration, Scheduler scheduler) {
        super(helper, configuration.finder(), scheduler);
    }
}
