/*
 * Exercises StorioScanStore and StorioSyncStatusStore directly on a DbOpenHelper under a plain
 * Application. Scans stay until deleteScans removes them, and getUnsyncedEventIds lists each event
 * that still has scans. The sync status store keeps one row per event, which a later save
 * overwrites.
 */
package com.melvobex.scanning.scan;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.database.DbOpenHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorioScanStoreTest {
    private final DbOpenHelper helper = new DbOpenHelper(RuntimeEnvironment.getApplication());

    private static Scan scan(long timestamp, int eventId, String code) {
        Scan scan = new Scan();
        scan.timestamp = timestamp;
        scan.eventId = eventId;
        scan.code = code;
        scan.fullCode = code;
        scan.result = Scan.RESULT_OK_ENTRY;
        return scan;
    }

    @Test
    public void keepsScansUntilTheyAreSent() {
        StorioScanStore store = new StorioScanStore(helper);
        store.saveScan(scan(1, 7, "A"));
        store.saveScan(scan(2, 7, "B"));
        store.saveScan(scan(3, 8, "C"));

        List<Scan> scans = store.getUnsyncedScans(7);
        assertEquals(2, scans.size());
        // Three scans over two events give two ids; the order is not relied on, hence the sort.
        int[] eventIds = store.getUnsyncedEventIds();
        Arrays.sort(eventIds);
        assertArrayEquals(new int[]{7, 8}, eventIds);

        // Removing both event-7 scans drops 7 from the list and leaves 8.
        store.deleteScans(scans);
        assertArrayEquals(new int[]{8}, store.getUnsyncedEventIds());

        store.clear();
        assertEquals(0, store.getUnsyncedEventIds().length);
    }

    @Test
    public void keepsOneSyncStatusPerEvent() {
        StorioSyncStatusStore store = new StorioSyncStatusStore(helper);
        SyncStatus status = new SyncStatus();
        status.eventId = 7;
        status.lastTransactionId = 10;
        status.timestamp = 100;
        // Saving the same event again replaces its row, so the read gives 25 and the new flag.
        store.saveSyncStatus(status);
        status.lastTransactionId = 25;
        status.isAlphaNumeric = true;
        store.saveSyncStatus(status);

        SyncStatus stored = store.getSyncStatus(7);
        assertEquals(25, stored.lastTransactionId);
        assertEquals(true, stored.isAlphaNumeric);
        // An event with no saved status reads as null.
        assertNull(store.getSyncStatus(8));

        store.clear();
        assertNull(store.getSyncStatus(7));
    }
}
