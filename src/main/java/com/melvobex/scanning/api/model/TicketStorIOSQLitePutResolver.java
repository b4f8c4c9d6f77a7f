/*
 * Tells StorIO how to write a Ticket to the tickets table: an insert query naming the table, an
 * update query matching the row by _id, and content values for every column. The get resolver
 * reads the same column names back.
 */
package com.melvobex.scanning.api.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import unnamed.InsertQueryBuilder;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;
import unnamed.Lists;

public class TicketStorIOSQLitePutResolver extends DefaultPutResolver<Ticket> {

    @Override
    public InsertQuery mapToInsertQuery(Ticket object) {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        // Only the table is set; the columns and their values come from mapToContentValues.
        InsertQueryBuilder builder = new InsertQueryBuilder();
        builder.table = "tickets";
        return builder.build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Ticket object) {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        WhereQueryBuilder builder = new WhereQueryBuilder();
        builder.table = "tickets";
        // Matches on the ticket's generated id, so a later put of the same ticket has its update
        // aimed at the existing row.
        builder.where = "_id = ?";
        builder.whereArgs = Lists.asList(new String[]{object.id});
        return builder.buildUpdateQuery();
    }

    @Override
    public ContentValues mapToContentValues(Ticket object) {
        // Capacity 11 matches the eleven columns put below; a column added here also needs reading
        // in the get resolver.
        ContentValues values = new ContentValues(11);

        values.put("_id", object.id);
        values.put("event_id", object.eventId);
        values.put("status", object.status);
        values.put("ticket_type_id", object.ticketTypeId);
        values.put("timestamp", object.timestamp);
        values.put("code", object.code);
        values.put("customer_first_name", object.customerFirstName);
        values.put("customer_last_name", object.customerLastName);
        values.put("price_type", object.priceTypeName);
        values.put("seat", object.seat);
        values.put("ticket_id", object.ticketId);

        return values;
    }
}
