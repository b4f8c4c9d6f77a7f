/*
 * Feeds scanned strings to a BarcodeProcessor over a StorioTicketStore that holds ticket 10 (code
 * 12345678, event 1) and ticket 20 (code ABCD, event 2). Plain codes are looked up whole, and
 * formats A and B carry the code after their fields. A wrapped code loses its wrapper, and format
 * C is checked against the events, the clock's 30-second window and a code from
 * DynamicCodes.generate.
 */
package com.melvobex.scanning.scan;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.ticket.StorioTicketStore;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import unnamed.DynamicCodes;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeProcessorTest {
    private static final int[] EVENTS = {1, 2};

    private final StorioTicketStore store =
            new StorioTicketStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));
    private final BarcodeProcessor processor = new BarcodeProcessor(store);

    private static Ticket ticket(int eventId, int ticketId, String code) {
        Ticket ticket = new Ticket();
        ticket.id = Ticket.generateId(eventId, ticketId);
        ticket.eventId = eventId;
        ticket.ticketId = ticketId;
        ticket.code = code;
        ticket.ticketTypeId = 5;
        return ticket;
    }

    @Before
    public void storeTickets() {
        // Saved before each test, so every lookup below can find these two tickets.
        store.saveTickets(Arrays.asList(ticket(1, 10, "12345678"), ticket(2, 20, "ABCD")));
    }

    /** The local clock's 30-second window, read away from a window's edge so it holds for the test. */
    private static long window() throws InterruptedException {
        // Skipping a window's last 2 seconds leaves at least that long before the window number
        // changes; at 29,500 ms into a window it sleeps in 100 ms steps until the next one starts.
        while (System.currentTimeMillis() % 30_000 > 28_000) {
            Thread.sleep(100);
        }
        // Milliseconds to seconds, then whole windows: 95,000 ms gives 95 s and window 3.
        return System.currentTimeMillis() / 1000 / 30;
    }

    @Test
    public void plainCodeIsLookedUpWhole() {
        ScanResult found = processor.processScannedCode(EVENTS, "12345678");
        assertEquals(10, found.ticket.ticketId);
        assertEquals("12345678", found.barcode);

        ScanResult unknown = processor.processScannedCode(EVENTS, "99999999");
        assertNull(unknown.ticket);
        assertEquals("99999999", unknown.barcode);
    }

    @Test
    public void formatsAAndBTakeTheCodeAfterTheirFields() {
        ScanResult a = processor.processScannedCode(EVENTS, "TM:A:ABCD");
        assertEquals(20, a.ticket.ticketId);
        assertEquals("ABCD", a.barcode);
        assertEquals("TM:A:ABCD", a.fullcode);
        assertNull(processor.processScannedCode(EVENTS, "TM:A:").ticket);

        assertEquals(10, processor.processScannedCode(EVENTS, "TM:B:7:8:12345678").ticket.ticketId);
        // A non-numeric field makes format B unusable, even though the code at its end exists.
        assertNull(processor.processScannedCode(EVENTS, "TM:B:x:8:12345678").ticket);
    }

    @Test
    public void wrappedCodeDropsTheWrapperAndItsCheckCharacter() {
        // The code inside the wrapper finds ticket 10, while fullcode keeps the whole scanned
        // string.
        ScanResult result = processor.processScannedCode(EVENTS, "Ë12345678xÎ");
        assertEquals(10, result.ticket.ticketId);
        assertEquals("Ë12345678xÎ", result.fullcode);
    }

    @Test
    public void longFormatCNeedsTheEventTheWindowAndTheDynamicCodeWithItsModifier() throws Exception {
        long w = window();
        String dynamic = DynamicCodes.generate("ABCD" + 30, w);

        // Fields after TM:C: as built here are 0, event 2, ticket 20, window w, modifier 30, the
        // generated code and a last field; the modifier comes back as deviceScore.
        ScanResult ok = processor.processScannedCode(EVENTS, "TM:C:0:2:20:" + w + ":30:" + dynamic + ":x");
        assertEquals(20, ok.ticket.ticketId);
        assertEquals(30, ok.deviceScore);

        String plainDynamic = DynamicCodes.generate("ABCD", w);
        // Without the modifier in the generated code there is no match, yet the current window is
        // not flagged.
        ScanResult wrongCode = processor.processScannedCode(EVENTS, "TM:C:0:2:20:" + w + ":30:" + plainDynamic + ":x");
        assertNull(wrongCode.ticket);
        assertFalse(wrongCode.windowOutOfRange);

        ScanResult late = processor.processScannedCode(EVENTS, "TM:C:0:2:20:" + (w - 2) + ":30:" + dynamic + ":x");
        assertNull(late.ticket);
        assertTrue(late.windowOutOfRange);

        // Event 2 is not among the scanned events here, so the ticket is refused without the
        // window being flagged, though it is two windows behind.
        ScanResult otherEvent = processor.processScannedCode(new int[]{1}, "TM:C:0:2:20:" + (w - 2) + ":30:" + dynamic + ":x");
        assertNull(otherEvent.ticket);
        assertFalse(otherEvent.windowOutOfRange);
    }

    @Test
    public void shortFormatCAcceptsTheDynamicCodeOfOneWindowEitherSide() throws Exception {
        long w = window();

        // The short form ends with the generated code and has no modifier, so deviceScore stays
        // unknown; the previous window is still accepted.
        ScanResult previous = processor.processScannedCode(EVENTS, "TM:C:0:1:10:" + DynamicCodes.generate("12345678", w - 1));
        assertEquals(10, previous.ticket.ticketId);
        assertEquals(ScanResult.DEVICE_SCORE_UNKNOWN, previous.deviceScore);

        ScanResult next = processor.processScannedCode(EVENTS, "TM:C:0:1:10:" + DynamicCodes.generate("12345678", w + 1));
        assertEquals(10, next.ticket.ticketId);

        ScanResult tooLate = processor.processScannedCode(EVENTS, "TM:C:0:1:10:" + DynamicCodes.generate("12345678", w + 2));
        assertNull(tooLate.ticket);

        // Ticket 99 does not exist, so even a code for the current window finds nothing.
        assertNull(processor.processScannedCode(EVENTS, "TM:C:0:1:99:" + DynamicCodes.generate("12345678", w)).ticket);
    }
}
