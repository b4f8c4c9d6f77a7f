/*
 * Binds the Ticket put, get and delete resolvers into one StorIO mapping for the tickets table.
 */
package com.melvobex.scanning.api.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class TicketSQLiteTypeMapping extends SQLiteTypeMapping<Ticket> {

    public TicketSQLiteTypeMapping() {
        super(new TicketStorIOSQLitePutResolver(), new TicketStorIOSQLiteGetResolver(), new TicketStorIOSQLiteDeleteResolver());
    }
}
