package com.melvobex.scanning.api.model;

import unnamed.DeleteQuery;
import unnamed.DeleteResolver;
import unnamed.MediaTypeParser;
import unnamed.WhereQueryBuilder;
import unnamed.ArgumentsHelper;

public class TicketStorIOSQLiteDeleteResolver  extends DeleteResolver<Ticket> {

    @Override
    public DeleteQuery mapToDeleteQuery(Ticket object) {
        MediaTypeParser.checkNotEmpty("tickets", "Table name is null or empty");
        WhereQueryBuilder builder = new WhereQueryBuilder();
        builder.table = "tickets";
        // Deletes by the _id column, which holds Ticket.id in the eventId-ticketId form, so id
        // must be set.
        builder.where = "_id = ?";
        builder.whereArgs = ArgumentsHelper.toList(new String[]{object.id});
        return builder.buildDeleteQuery();
    }
}
