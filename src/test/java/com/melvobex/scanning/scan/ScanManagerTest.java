/*
 * Calls scan on the scan screen's own ScanManager for event 101 and checks the status each call
 * returns. Each admitted scan changes the ticket's state, so the order of calls within a test
 * matters.
 */
package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.StandInServer;

import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The judging of a ticket found by BarcodeProcessor: direction, the ticket's state and the allowed
 * ticket types, on the scan screen's own ScanManager over the synced tickets of event 101 (ticket 4
 * is synced as inside).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();
    @Rule public final ScanScreen screen = new ScanScreen();

    @Test
    public void entryAdmitsATicketOnceAndRefusesOneAlreadyInside() throws Exception {
        ScanManager scanManager = screen.open(101).mScanManager;

        assertEquals(ScanResult.SCAN_RESULT_OK_ENTRY, scanManager.scan("100000000001", ScanSource.KEYBOARD).status);
        // The second scan of ticket 1 sees the entry recorded by the first; ticket 4 was already
        // inside from the sync.
        assertEquals(ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY, scanManager.scan("100000000001", ScanSource.KEYBOARD).status);
        assertEquals(ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY, scanManager.scan("100000000004", ScanSource.KEYBOARD).status);
    }

    @Test
    public void exitLetsOutATicketInsideAndRefusesOneNeverEntered() throws Exception {
        ScanManager scanManager = screen.open(101).mScanManager;
        scanManager.setScanDirection(ScanManager.Direction.SCAN_DIRECTION_OUT);

        // Ticket 1 was never admitted in this test, so it cannot leave.
        assertEquals(ScanResult.SCAN_RESULT_ERROR_NO_ENTRY, scanManager.scan("100000000001", ScanSource.KEYBOARD).status);
        assertEquals(ScanResult.SCAN_RESULT_OK_EXIT, scanManager.scan("100000000004", ScanSource.KEYBOARD).status);
        // Once ticket 4 has left, a second exit is refused as if it had never entered.
        assertEquals(ScanResult.SCAN_RESULT_ERROR_NO_ENTRY, scanManager.scan("100000000004", ScanSource.KEYBOARD).status);
    }

    @Test
    public void aTicketOfATypeNotAllowedIsRefusedWhateverTheDirection() throws Exception {
        ScanActivity activity = screen.open(101);
        ScanManager scanManager = activity.mScanManager;
        // Only type 11 is allowed: ticket 2 has it and ticket 3 does not.
        scanManager.setAllowedTicketTypes(Collections.singletonList(activity.mEventManager.getTicketType(11)));

        assertEquals(ScanResult.SCAN_RESULT_ERROR_TYPE, scanManager.scan("100000000003", ScanSource.KEYBOARD).status);
        assertEquals(ScanResult.SCAN_RESULT_OK_ENTRY, scanManager.scan("100000000002", ScanSource.KEYBOARD).status);
        scanManager.setScanDirection(ScanManager.Direction.SCAN_DIRECTION_OUT);
        // Ticket 3 never entered, yet the exit gives a type error rather than no entry, so the
        // type is checked before the ticket's state.
        assertEquals(ScanResult.SCAN_RESULT_ERROR_TYPE, scanManager.scan("100000000003", ScanSource.KEYBOARD).status);
    }
}
