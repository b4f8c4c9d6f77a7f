/*
 * Checks that DiskCache, built over the test application with a Gson that handles Date through
 * DateAdapter, round-trips an event list. It also checks that DiskCache stores a scan config under
 * a set of event ids, so a different set finds nothing.
 */
package com.melvobex.scanning.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.melvobex.scanning.api.DateAdapter;
import com.melvobex.scanning.api.model.Event;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    /**
     * Event.date goes through DateAdapter on write and read, and the round trip below checks that
     * its millisecond value comes back unchanged.
     */
    private final DiskCache cache = new DiskCache(RuntimeEnvironment.getApplication(),
            new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create());

    @Test
    public void writesAndReadsEvents() {
        // A fresh cache holds no events yet, so its first emission, taken blocking, is an empty
        // list.
        assertTrue(cache.getEvents().isEmpty().toBlocking().single());
        Event event = new Event();
        event.id = 101;
        event.name = "Spring Concert";
        event.date = new Date(1815000000000L);

        cache.setEvents(Collections.singletonList(event));

        // After setEvents the same list is read back, and id, name and millisecond time are
        // compared one field at a time.
        List<Event> events = cache.getEvents().toBlocking().single();
        assertEquals(101, events.get(0).id);
        assertEquals("Spring Concert", events.get(0).name);
        assertEquals(1815000000000L, events.get(0).date.getTime());
    }

    @Test
    public void writesAndReadsScanConfigsPerSetOfEvents() {
        DiskCache.ScanConfig config = new DiskCache.ScanConfig();
        config.allowedTicketTypeIds = new int[]{11, 12};

        // Ids are written as {102, 101} and read as {101, 102}, so the lookup matches the set
        // whatever the order, while the subset {101} finds nothing and yields null.
        cache.setScanConfig(new int[]{102, 101}, config);

        DiskCache.ScanConfig read = cache.getScanConfig(new int[]{101, 102});
        // isAnyTicketAllowed was never set on the written config, so it reads back false beside
        // the stored type ids.
        assertFalse(read.isAnyTicketAllowed);
        assertArrayEquals(new int[]{11, 12}, read.allowedTicketTypeIds);
        assertNull(cache.getScanConfig(new int[]{101}));
    }
}
