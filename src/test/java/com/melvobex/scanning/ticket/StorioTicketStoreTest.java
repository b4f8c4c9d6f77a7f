/*
 * Exercises the ticket store directly on a DbOpenHelper: saving one or many tickets, finding them
 * by event and ticket id or by code within a set of events, deleting by id within one event, and
 * clearing everything. It also checks that saving a ticket with type 0 keeps the type already
 * stored.
 */
package com.melvobex.scanning.ticket;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.database.DbOpenHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorioTicketStoreTest {
    private final StorioTicketStore store =
            new StorioTicketStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));

    /**
     * The ticket's id comes from Ticket.generateId of its event and ticket ids, and its timestamp
     * is 1000 plus the ticket id, so tickets in one test differ.
     */
    private static Ticket ticket(int eventId, int ticketId, String code, int ticketTypeId) {
        Ticket ticket = new Ticket();
        ticket.id = Ticket.generateId(eventId, ticketId);
        ticket.eventId = eventId;
        ticket.ticketId = ticketId;
        ticket.code = code;
        ticket.ticketTypeId = ticketTypeId;
        ticket.timestamp = 1000L + ticketId;
        return ticket;
    }

    @Test
    public void savesFindsDeletesAndClearsTickets() {
        store.saveTicket(ticket(1, 10, "A10", 5));
        store.saveTickets(Arrays.asList(ticket(1, 11, "A11", 5), ticket(2, 20, "B20", 6)));

        assertEquals("A10", store.getTicket(1, 10).code);
        assertEquals(20, store.getTicket(new int[]{2}, "B20").ticketId);

        // Deleting ticket 11 from event 1 leaves ticket 10 of the same event in place.
        store.deleteTickets(1, Collections.singletonList(11));
        assertNull(store.getTicket(1, 11));
        assertEquals("A10", store.getTicket(1, 10).code);

        store.clear();
        assertNull(store.getTicket(1, 10));
        assertNull(store.getTicket(2, 20));
    }

    @Test
    public void codeLookupKeepsToTheGivenEvents() {
        // Two events share the code SAME; the lookup returns the one among the given events, and
        // null when the list misses it or is empty.
        store.saveTickets(Arrays.asList(ticket(1, 10, "SAME", 5), ticket(2, 20, "SAME", 6)));

        assertEquals(2, store.getTicket(new int[]{2, 3}, "SAME").eventId);
        assertNull(store.getTicket(new int[]{3}, "SAME"));
        assertNull(store.getTicket(new int[0], "SAME"));
    }

    @Test
    public void ticketTypeZeroKeepsTheStoredType() {
        store.saveTicket(ticket(1, 10, "A10", 5));
        Ticket update = ticket(1, 10, "A10-NEW", 0);
        // The update with type 0 replaces the code but leaves ticket type 5 as stored.
        store.saveTicket(update);

        Ticket stored = store.getTicket(1, 10);
        assertEquals("A10-NEW", stored.code);
        assertEquals(5, stored.ticketTypeId);
    }
}
