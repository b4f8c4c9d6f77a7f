/*
 * One change from the sync feed, decoded by Gson. getOperation folds its numeric type into
 * insert-or-update, delete or unknown, and getTimestamp turns the decimal seconds string into
 * milliseconds for the Ticket built from it.
 */
package com.melvobex.scanning.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * Retention SOURCE means the compiler drops this marker; it has no members and only labels the
     * result of getOperation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operation {

    }

    /**
     * Results of getOperation, kept at 100 and above so they never overlap the type codes below.
     */
    public static final int      OPERATION_UNKNOWN           = 100;
    public static final int      OPERATION_INSERT_OR_UPDATE  = 101;
    public static final int      OPERATION_DELETE            = 102;

    /**
     * Codes for the feed's type field; no constant uses 4, so a 4 falls through to
     * OPERATION_UNKNOWN.
     */
    public static final int      TYPE_TICKET_ACTIVATED       = 1;
    public static final int      TYPE_TICKET_DELETED         = 2;
    public static final int      TYPE_TICKET_SCANNED_OK      = 3;
    public static final int      TYPE_TICKET_SCANNED_ERROR   = 5;
    public static final int      TYPE_TICKET_ALLOCATED       = 6;
    public static final int      TYPE_TICKET_REVOKED         = 7;
    public static final int      TYPE_TICKET_SCAN_OUT        = 8;
    public static final int      TYPE_TICKET_SCAN_OK_AFTER_OUT = 9;
    public static final int      TYPE_TICKET_VALIDITY_CHANGED = 10;
    public static final int      TYPE_TICKET_ARCHIVED        = 11;

    public int                   id;

    @SerializedName("ticketid")
    public int                   ticketId;

    public String                code;
    public int                   type;

    @SerializedName("tickettypeid")
    public int                   ticketTypeId;

    @SerializedName("ts_utc")
    public String                timestamp;

    @SerializedName("customerfirstname")
    public String                customerFirstName;
    @SerializedName("customerlastname")
    public String                customerLastName;

    @SerializedName("pricetypename")
    public String                priceTypeName;

    @SerializedName("seatdescription")
    public String                seat;

    public long getTimestamp() {
        // Parses the string as a double and scales it by 1000, so "2.5" gives 2500; a null or
        // non-numeric value throws.
        return (long)(Double.valueOf(timestamp) * 1000);
    }

    @Operation
    public int getOperation() {
        // Deleted, revoked and archived give OPERATION_DELETE. TYPE_TICKET_SCANNED_ERROR gives
        // OPERATION_UNKNOWN.
        switch (type) {
            case TYPE_TICKET_ACTIVATED:
            case TYPE_TICKET_ALLOCATED:
            case TYPE_TICKET_SCANNED_OK:
            case TYPE_TICKET_SCAN_OUT:
            case TYPE_TICKET_SCAN_OK_AFTER_OUT:
            case TYPE_TICKET_VALIDITY_CHANGED:
                // Scan-in, scan-out and re-entry scans share this result with activation,
                // allocation and validity change.
                return OPERATION_INSERT_OR_UPDATE;
            case TYPE_TICKET_DELETED:
            case TYPE_TICKET_REVOKED:
            case TYPE_TICKET_ARCHIVED:
                return OPERATION_DELETE;
            default:
                return OPERATION_UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return "Transaction{" +
                       "id=" + id +
                       ", code='" + code + '\'' +
                       ", type='" + type + '\'' +
                       '}';
    }
}
