/*
 * Builds the StorIO delete query for one Ticket, matching its row in the tickets table by the id
 * from Ticket.generateId.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import com.pushtorefresh.storio.internal.Checks;
import unnamed.WhereQueryBuilder;
import unnamed.Lists;

public class TicketStorIOSQLiteDeleteResolver  extends DefaultDeleteResolver<Ticket> {

    @Override
    public DeleteQuery mapToDeleteQuery(Ticket object) {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        WhereQueryBuilder builder = new WhereQueryBuilder();
        builder.table = "tickets";
        // Keyed on _id, the same column the put resolver's update query matches.
        builder.where = "_id = ?";
        builder.whereArgs = Lists.asList(new String[]{object.id});
        return builder.buildDeleteQuery();
    }
}
