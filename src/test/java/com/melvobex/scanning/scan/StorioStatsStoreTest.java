/*
 * Checks how StorioStatsStore combines the stats of chosen events. IO work is made to run on the
 * calling thread before each test and the hooks are reset after it, so the store's work runs on
 * the test thread.
 */
package com.melvobex.scanning.scan;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.database.DbOpenHelper;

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
public class StorioStatsStoreTest {
    private StorioStatsStore store;

    @Before
    public void runStoreWorkInline() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        store = new StorioStatsStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static Stats stats(int eventId, int scanned, int expected, int total, long timestamp) {
        Stats stats = new Stats();
        stats.eventId = eventId;
        stats.scanned = scanned;
        stats.expected = expected;
        stats.total = total;
        stats.timestamp = timestamp;
        return stats;
    }

    @Test
    public void combinesTheStatsOfTheGivenEvents() {
        store.saveStats(stats(1, 1, 3, 5, 1000));
        store.saveStats(stats(2, 2, 4, 6, 500));
        store.saveStats(stats(3, 9, 9, 9, 100));
        // A later save for the same event replaces its row
        store.saveStats(stats(1, 2, 3, 5, 1000));

        // For events 1 and 2 after the replacement: scanned 2 + 2 = 4, expected 3 + 4 = 7 and
        // total 5 + 6 = 11. Event 3 is left out, and the timestamp is the lower of 1000 and 500.
        Stats combined = store.getCombinedStats(new int[]{1, 2}).toBlocking().first();
        assertEquals(4, combined.scanned);
        assertEquals(7, combined.expected);
        assertEquals(11, combined.total);
        assertEquals(500, combined.timestamp);
        // Event 1 alone gives 2, the replacing row's count, not 1 + 2.
        assertEquals(2, store.getCombinedStats(new int[]{1}).toBlocking().first().scanned);

        store.clear();
        // After clear a combined value still arrives, with a total of 0.
        assertEquals(0, store.getCombinedStats(new int[]{1, 2}).toBlocking().first().total);
    }
}
