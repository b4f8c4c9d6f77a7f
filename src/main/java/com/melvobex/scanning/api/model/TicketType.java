/*
 * Ticket type decoded by Gson, sorted by event id and then by name, and shown by its name wherever
 * toString is used.
 */
package com.melvobex.scanning.api.model;

import com.google.gson.annotations.SerializedName;

public class TicketType implements Comparable<TicketType> {

    public int                 id;
    public String              name;
    @SerializedName("eventid")
    public int                 eventId;

    @Override
    public int compareTo(TicketType other) {
        int idComparison = eventId - other.eventId;
        if (idComparison != 0) {
            return idComparison;
        }

        // Within the same event, names compare alphabetically, so "Adult" sorts before "VIP".
        return name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
