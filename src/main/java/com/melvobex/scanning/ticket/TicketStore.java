package com.melvobex.scanning.ticket;

import com.melvobex.scanning.api.model.Ticket;

import java.util.List;

/**
 * The TicketStore is responsible for storing all ticket related data in our client app.
 */
public interface TicketStore {
    void clear();
    void saveTicket(Ticket ticket);
    void saveTickets(List<Ticket> tickets);
    Ticket getTicket(int eventId, int ticketId);
    /**
     * Looks up by scanned code; eventIds lists every event the code may belong to.
     */
    Ticket getTicket(int[] eventIds, String code);
    void deleteTickets(int eventId, List<Integer> ticketIds);
}
