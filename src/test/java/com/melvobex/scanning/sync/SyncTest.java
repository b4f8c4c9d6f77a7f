/*
 * Runs the sync screen against the class-rule server and then checks the local database: tickets
 * fetched over several pages, revoked tickets deleted within their event only, scans uploaded and
 * then removed, and a sync status stored. Each test signs in, starts SyncActivity with an intent
 * listing event ids, and uses waitFor to drain the main looper until the screen finishes or a view
 * changes. Stores built on the test's own DbOpenHelper read what the sync wrote. One case checks
 * that two subscribers of one event cost the server a single sync, and another that a refused
 * event ends in a snackbar error.
 */
package com.melvobex.scanning.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.StartApp;
import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.scan.ScanActivity;
import com.melvobex.scanning.scan.StorioScanStore;
import com.melvobex.scanning.scan.StorioSyncStatusStore;
import com.melvobex.scanning.ticket.StorioTicketStore;
import com.melvobex.stubs.ScanningServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    private final DbOpenHelper db = new DbOpenHelper(RuntimeEnvironment.getApplication());

    @Before
    public void logIn() {
        // The app makes its database through its own stores first; the test's helper then opens it
        ((ScanningApp) RuntimeEnvironment.getApplication()).getMLogStore().clear();
        StartApp.logIn("door", "door-pass", 1);
    }

    /** Starts the sync screen for these events, with the intent SyncActivity.start makes. */
    static SyncActivity startSync(int... eventIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class)
                .putExtra("EXTRA_EVENT_IDS", eventIds);
        // setup takes the activity through create, start and resume before the test waits on it.
        return Robolectric.buildActivity(SyncActivity.class, intent).setup().get();
    }

    /** Waits up to 10 seconds, letting the main thread run, until done says so. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // done is checked before each pass, so a condition already true returns at once; fail
        // throws, which ends the loop on timeout.
        while (!done.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void firstSyncFillsTheTicketsShowsProgressAndOpensScanning() throws Exception {
        SyncActivity sync = startSync(101);
        waitFor("the sync to end", sync::isFinishing);

        StorioTicketStore tickets = new StorioTicketStore(db);
        assertEquals("100000000001", tickets.getTicket(101, 1).code);
        // Revoked on the server: saved by one transaction, deleted by a later one
        assertNull(tickets.getTicket(101, 5));
        // A lastTransactionId above 0 shows a sync status was stored for event 101.
        assertTrue(new StorioSyncStatusStore(db).getSyncStatus(101).lastTransactionId > 0);
        assertEquals("100%", ((TextView) sync.findViewById(R.id.progress_text)).getText().toString());
        Intent next = shadowOf(sync).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());

        // The scan screen shows the stats of the sync: scanned / expected / total
        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, next).setup();
        TextView numbers = scanning.get().findViewById(R.id.syncStatsNumbers);
        // The stats fill in after the screen is set up, so the test waits for non-empty text
        // before comparing.
        waitFor("the stats", () -> numbers.getText().length() > 0);
        assertEquals("1 / 4 / 220", numbers.getText().toString());
        // Leaving the screen ends its periodic sync
        scanning.pause().stop().destroy();
    }

    @Test
    public void scansAreSentAndThenRemoved() throws Exception {
        StorioScanStore scans = new StorioScanStore(db);
        // A scan saved straight to the store for event 101, so the sync finds it unsent.
        Scan scan = new Scan();
        scan.timestamp = 1_700_000_000_000L;
        scan.eventId = 101;
        scan.code = "100000000002";
        scan.fullCode = "100000000002";
        scan.result = Scan.RESULT_OK_ENTRY;
        scans.saveScan(scan);

        SyncActivity sync = startSync(101);
        waitFor("the sync to end", sync::isFinishing);

        boolean received = false;
        // The server keeps scans from earlier tests too, so the loop looks for one with both this
        // code and this timestamp instead of reading the last entry.
        for (ScanningServer.RecordedScan sent : STAND_IN.server.getScans()) {
            received |= sent.code.equals("100000000002") && sent.ts == scan.timestamp;
        }
        assertTrue(received);
        assertEquals(0, scans.getUnsyncedScans(101).size());
        // The server counts the entry in the stats it hands back
        assertEquals(Ticket.STATUS_INSIDE, new StorioTicketStore(db).getTicket(101, 2).status);
    }

    @Test
    public void pagesAreFetchedUntilTheServerSaysStop() throws Exception {
        // With two tickets per page, tickets 1 to 4 of event 101 span several requests; the
        // finally block sets the page size back to 100 even when an assertion fails, since the
        // server outlives this test.
        STAND_IN.server.setPageSize(2);
        try {
            SyncActivity sync = startSync(101);
            waitFor("the sync to end", sync::isFinishing);

            StorioTicketStore tickets = new StorioTicketStore(db);
            for (int ticketId = 1; ticketId <= 4; ticketId++) {
                assertEquals(101, tickets.getTicket(101, ticketId).eventId);
            }
        } finally {
            STAND_IN.server.setPageSize(100);
        }
    }

    @Test
    public void aTicketDeletedOnTheServerLeavesThatEventAlone() throws Exception {
        SyncActivity first = startSync(101, 102);
        waitFor("the first sync", first::isFinishing);
        // Both events have a ticket 1
        STAND_IN.server.revokeTicket(102, 1, true);
        SyncActivity second = startSync(102);
        waitFor("the second sync", second::isFinishing);

        StorioTicketStore tickets = new StorioTicketStore(db);
        // Only event 102's ticket 1 is gone; event 101's ticket with the same ticket id stays, so
        // the deletion is keyed by event as well as ticket id.
        assertNull(tickets.getTicket(102, 1));
        assertEquals("100000000001", tickets.getTicket(101, 1).code);
    }

    @Test
    public void twoSubscribersOfOneEventShareOneRequestLoop() throws Exception {
        // The activity is only created, not started or resumed; the test uses it just for its
        // SyncManager.
        SyncManager manager = Robolectric.buildActivity(SyncActivity.class).create().get().mSyncManager;
        int before = STAND_IN.server.getSyncCount();
        // As the sync screen and the scan screen's periodic sync both ask for it
        Observable<SyncManager.SyncProgress> screen = manager.sync(102);
        Observable<SyncManager.SyncProgress> periodic = manager.sync(new int[] {102});
        AtomicInteger ended = new AtomicInteger();
        // Only completions are counted; an error is swallowed and leaves the count short, so
        // waitFor then fails on its timeout.
        screen.subscribe(progress -> { }, error -> { }, ended::incrementAndGet);
        periodic.subscribe(progress -> { }, error -> { }, ended::incrementAndGet);
        waitFor("both to end", () -> ended.get() == 2);

        // One more sync on the server for two subscribers shows the second joined the first one's
        // request loop.
        assertEquals(before + 1, STAND_IN.server.getSyncCount());
    }

    @Test
    public void aServerFailureEndsTheSyncWithItsError() throws Exception {
        // Event 201 is another account's: the server refuses it while 101 syncs
        SyncActivity sync = startSync(101, 201);
        // The screen does not finish on error, so the test waits for the snackbar view to exist
        // and then reads its text.
        waitFor("the error", () -> sync.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView message = sync.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(sync.getString(R.string.error_not_found), message.getText().toString());
        assertFalse(sync.isFinishing());
    }
}
