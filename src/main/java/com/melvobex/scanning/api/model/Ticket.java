/*
 * Local ticket record built from a sync Transaction and stored by the StorIO resolvers, which use
 * id as the row key. The Transaction constructor copies the transaction's fields and leaves status
 * at its default.
 */
package com.melvobex.scanning.api.model;

public class Ticket {

    public static final int    STATUS_OUTSIDE  = 0;
    public static final int    STATUS_INSIDE   = 1;

    public String              id;
    public int                 eventId;
    public String              code;
    public String              customerFirstName;
    public String              customerLastName;
    public int                 ticketTypeId;
    public long                timestamp;
    /**
     * Holds STATUS_OUTSIDE or STATUS_INSIDE; the Transaction constructor never sets it, so it
     * stays 0, which is STATUS_OUTSIDE.
     */
    public int                 status;
    public String              priceTypeName;
    public String              seat;
    public int                 ticketId;

    public Ticket() {
    }

    public Ticket(int eventId, Transaction transaction) {
        this.id = generateId(eventId, transaction.ticketId);
        this.eventId = eventId;
        this.code = transaction.code;
        this.customerFirstName = transaction.customerFirstName;
        this.customerLastName = transaction.customerLastName;
        this.ticketTypeId = transaction.ticketTypeId;
        this.timestamp = transaction.getTimestamp();
        this.priceTypeName = transaction.priceTypeName;
        this.seat = transaction.seat;
        this.ticketId = transaction.ticketId;
    }

    /**
     * Joins both ids with a dash, so event 12 and ticket 345 give "12-345"; the delete and update
     * queries match rows on this value.
     */
    public static String generateId(int eventId, int ticketId) {
        return eventId + "-" + ticketId;
    }

    public String getFullName() {
        StringBuilder builder = new StringBuilder();

        if (customerFirstName != null) {
            builder.append(customerFirstName);
        }

        builder.append(' ');

        if (customerLastName != null) {
            builder.append(customerLastName);
        }

        // The trim drops the joining space when a name part is null, so only "Ann" gives "Ann",
        // and two null parts give an empty string.
        return builder.toString().trim();
    }

    @Override
    public String toString() {
        return "Ticket{" +
                "id='" + id +
                '}';
    }
}
