/*
 * Turns one cursor row of the tickets table back into a Ticket, field by field, using the column
 * names that the put resolver writes.
 */
package com.melvobex.scanning.api.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class TicketStorIOSQLiteGetResolver extends DefaultGetResolver<Ticket> {

    @Override
    public Ticket mapFromCursor(Cursor cursor) {
        Ticket ticket = new Ticket();

        // Each column is looked up by name, so column order in the result does not matter, but
        // every named column must be present in the query result.
        ticket.id = cursor.getString(cursor.getColumnIndex("_id"));
        ticket.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
        ticket.status = cursor.getInt(cursor.getColumnIndex("status"));
        ticket.ticketTypeId = cursor.getInt(cursor.getColumnIndex("ticket_type_id"));
        ticket.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        ticket.code = cursor.getString(cursor.getColumnIndex("code"));
        ticket.customerFirstName = cursor.getString(cursor.getColumnIndex("customer_first_name"));
        ticket.customerLastName = cursor.getString(cursor.getColumnIndex("customer_last_name"));
        // The price_type column fills priceTypeName.
        ticket.priceTypeName = cursor.getString(cursor.getColumnIndex("price_type"));
        ticket.seat = cursor.getString(cursor.getColumnIndex("seat"));
        ticket.ticketId = cursor.getInt(cursor.getColumnIndex("ticket_id"));

        return ticket;
    }
}
