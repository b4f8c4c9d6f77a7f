/*
 * Keeps tickets in the SQLite tickets table through StorIO, implementing TicketStore with blocking
 * calls. The constructor registers one type mapping for Ticket, and each query and put in the
 * class goes through the shared mStorIOSQLite holder built with that mapping. Writes use a put
 * resolver that drops ticket_type_id when it is 0. Reads select either by event and ticket id, or
 * by scanned code and then filter by event in memory.
 */
package com.melvobex.scanning.ticket;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.api.model.TicketStorIOSQLiteDeleteResolver;
import com.melvobex.scanning.api.model.TicketStorIOSQLiteGetResolver;
import com.melvobex.scanning.api.model.TicketStorIOSQLitePutResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import unnamed.DatabaseHolder;
import com.pushtorefresh.storio.internal.Checks;
import unnamed.Lists;
import unnamed.PreparedOperation;
import unnamed.PutOperation;
import unnamed.QueryContext;
import unnamed.QueryParams;
import unnamed.TypeMappingBuilder;
import unnamed.WhereQueryBuilder;

public class StorioTicketStore implements TicketStore {

    /**
     * Built once in the constructor; it carries the Ticket type mapping and the io scheduler that
     * the operations below use.
     */
    private final QueryContext mStorIOSQLite;

    public StorioTicketStore(SQLiteOpenHelper helper) {
        Checks.checkNotNull(helper, "Please specify SQLiteOpenHelper instance");
        Scheduler scheduler = Schedulers.io();
        SQLiteTypeMapping.builder();
        // Ticket mapping: writes go through the partial put resolver below, and reads and deletes
        // go through the Ticket resolvers. Putting it in an unmodifiable map keyed by Ticket.class
        // lets typed operations find it.
        SQLiteTypeMapping ticketTableResolver = new TypeMappingBuilder(
                    new PartialTicketStorIOSQLitePutResolver(),
                    new TicketStorIOSQLiteGetResolver(),
                    (byte) 9,
                    false)
            .deleteResolver(new TicketStorIOSQLiteDeleteResolver())
            .build();


        Map<Class<?>, SQLiteTypeMapping> tables = new HashMap<>();
        tables.put(Ticket.class, ticketTableResolver);

        TypeMappingBuilder typeMappingFinder = new TypeMappingBuilder((byte) 12);
        typeMappingFinder.mappings = Collections.unmodifiableMap(tables);
        mStorIOSQLite = new DatabaseHolder(helper, typeMappingFinder, scheduler);
    }

    @Override
    public void clear() {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        // Only the table is set on the builder, so the delete query gets no where clause.
        WhereQueryBuilder queryBuilder = new WhereQueryBuilder();
        queryBuilder.table = "tickets";
        DeleteQuery query = queryBuilder.buildDeleteQuery();
        new PreparedOperation(mStorIOSQLite, query).prepare().executeAsBlocking();
    }

    @Override
    public void deleteTickets(int eventId, List<Integer> ticketIds) {
        // The integer ids are joined into the statement text. For example, [3, 7] becomes
        // ticket_id IN (3,7); the event id is a parameter.
        String query = "DELETE FROM tickets WHERE event_id = ? AND ticket_id IN (" +
                TextUtils.join(",", ticketIds) +
                ")";

        Checks.checkNotEmpty(query, "Query is null or empty");
        HashSet<String> affectedTables = new HashSet<>(1);
        Collections.addAll(affectedTables, "tickets");
        // The affected-tables set marks tickets as changed, so StorIO can notify observers of that
        // table after the raw statement runs.
        RawQuery rawQuery = RawQuery.builder().query(query).args(eventId).affectsTables(affectedTables).build();

        mStorIOSQLite.executeSQL().withQuery(rawQuery).prepare().executeAsBlocking();
    }

    @Override
    public Ticket getTicket(int[] eventIds, String code) {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        // Selects by code alone, because a code can match rows of several events; the event filter
        // is applied in the loop below.
        QueryParams query = new QueryParams("tickets", "code = ?", Lists.asList(new String[]{code}), null, null);
        List<Ticket> tickets = new PreparedOperation<>(mStorIOSQLite, Ticket.class, query).executeAsBlocking();

        // Rows are checked in query order, and the first whose event id is in eventIds is
        // returned. For example, rows for events 5 and 9 with eventIds {9} yield the event 9 row;
        // an empty eventIds or no match gives null.
        for (int ticketIndex = 0; ticketIndex<tickets.size(); ticketIndex++) {
            for (int eventId : eventIds) {
                if (tickets.get(ticketIndex).eventId == eventId)
                    return tickets.get(ticketIndex);
            }
        }
        return null;
    }

    @Override
    public void saveTicket(Ticket ticket) {
        // Goes through the Ticket mapping, so ticket_type_id is left out of the written values
        // when it is 0.
        new PutOperation(mStorIOSQLite, ticket, (byte) 1).executeForObject();
    }

    @Override
    public void saveTickets(List<Ticket> tickets) {
        new PutOperation(mStorIOSQLite, tickets, (byte) 0).executeForObjects();
    }

    @Override
    public Ticket getTicket(int eventId, int ticketId) {
        Checks.checkNotEmpty("tickets", "Table name is null or empty");
        QueryParams query = new QueryParams("tickets", "event_id = ? AND ticket_id = ?", Lists.asList(new Integer[]{eventId, ticketId}), null, null);
        List<Ticket> tickets = new PreparedOperation<>(mStorIOSQLite, Ticket.class, query).executeAsBlocking();

        // No row for this event and ticket id gives null; with several rows, the first one
        // returned is used.
        if (tickets.isEmpty())
            return null;

        return tickets.get(0);
    }

    /**
     * Removes ticket_type_id from the content values when it is 0,
     * so that the column is not written with that value.
     */
    public class PartialTicketStorIOSQLitePutResolver extends TicketStorIOSQLitePutResolver {
        @Override
        public ContentValues mapToContentValues(Ticket object) {
            ContentValues contentValues = super.mapToContentValues(object);
            if (contentValues.getAsInteger("ticket_type_id") == 0) {
                contentValues.remove("ticket_type_id");
            }
            return contentValues;
        }
    }
}
