package unnamed;

import com.melvobex.scanning.api.model.Log;
import com.melvobex.scanning.log.LogStore;

import timber.log.Timber;

/**
 * A Timber tree that keeps each log line in the log store.
 */
public final class LogStoreTree extends Timber.Tree {
    private final LogStore mLogStore;

    public LogStoreTree(LogStore logStore) {
        mLogStore = logStore;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log entry = new Log();
        entry.timestamp = System.currentTimeMillis();
        entry.tag = tag;
        entry.message = message;
        mLogStore.write(entry);
    }
}
