/*
 * Checks StorioLogStore on its own database: writes beyond MAX_ROWS are trimmed, the newest line
 * comes first, and clear empties the table. The @Before hook swaps RxJava's io scheduler for the
 * immediate one, so each write and read runs on the test thread before the call returns. @After
 * resets the hooks so later tests get the usual schedulers.
 */
package com.melvobex.scanning.log;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.api.model.Log;
import com.melvobex.scanning.database.DbOpenHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorioLogStoreTest {
    private StorioLogStore store;

    @Before
    public void runStoreWorkInline() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The store is built after the hook is set, so any io work it schedules from here on runs
        // inline.
        store = new StorioLogStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));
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
        // MAX_ROWS + 3 lines are written, with timestamps from base + 1 up to base + MAX_ROWS + 3,
        // strictly rising.
        for (int i = 1; i <= StorioLogStore.MAX_ROWS + 3; i++) {
            store.write(log(base + i));
        }

        List<Log> lines = store.getLog().toBlocking().first();
        // MAX_ROWS + 1 lines remain, not MAX_ROWS. With MAX_ROWS = 100, say, base + 3 to base +
        // 103 stay, 101 in all, and the two oldest are dropped.
        assertEquals(StorioLogStore.MAX_ROWS + 1, lines.size());
        // Newest first: index 0 holds the last write and the final index the oldest line kept.
        assertEquals(base + StorioLogStore.MAX_ROWS + 3, lines.get(0).timestamp);
        assertEquals(base + 3, lines.get(lines.size() - 1).timestamp);

        store.clear();
        assertEquals(0, store.getLog().toBlocking().first().size());
    }
}
