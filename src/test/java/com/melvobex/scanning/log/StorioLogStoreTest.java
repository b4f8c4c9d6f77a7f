package com.melvobex.scanning.log;

import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.api.model.Log;
import com.melvobex.scanning.database.DbOpenHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class StorioLogStoreTest {
    private StorioLogStore store;

    @Before
    public void runStoreWorkInline() {
        // The app's own log lines go to the same table through its planted tree
        Timber.uprootAll();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        store = new StorioLogStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));
        store.clear();
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static Log log(long timestamp) {
        Log log = new Log();
        log.timestamp = timestamp;
        log.tag = "Test";
        log.message = "line " + timestamp;
        return log;
    }

    @Test
    public void writesListsTrimsAndClearsLogLines() {
        long base = System.currentTimeMillis();
        for (int i = 1; i <= StorioLogStore.MAX_ROWS + 3; i++) {
            store.write(log(base + i));
        }

        List<Log> lines = store.getLog().toBlocking().first();
        assertEquals(StorioLogStore.MAX_ROWS + 1, lines.size());
        assertEquals(base + StorioLogStore.MAX_ROWS + 3, lines.get(0).timestamp);
        assertEquals(base + 3, lines.get(lines.size() - 1).timestamp);

        store.clear();
        assertEquals(0, store.getLog().toBlocking().first().size());
    }
}
