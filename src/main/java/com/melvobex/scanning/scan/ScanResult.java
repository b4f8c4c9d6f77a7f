/*
 * Carries the outcome of one scan: the raw code, the matched ticket if any, and the fields the
 * scan path fills in later (status, event, timestamp). Error codes sit below 100 and success codes
 * at 100 and above, with 0 as the unknown default.
 */
package com.melvobex.scanning.scan;

import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.Ticket;

public class ScanResult {

    /**
     * Marks an absent device score; isDeviceUnverified ignores it.
     */
    public static final int DEVICE_SCORE_UNKNOWN = -1;

    public static final int SCAN_RESULT_ERROR_DOUBLE_ENTRY = 1;

    public static final int SCAN_RESULT_ERROR_NO_ENTRY = 2;

    public static final int SCAN_RESULT_ERROR_TYPE = 3;

    public static final int SCAN_RESULT_ERROR_UNKNOWN = 0;

    public static final int SCAN_RESULT_OK_ENTRY = 100;

    public static final int SCAN_RESULT_OK_EXIT = 101;

    /**
     * The ticket's code when a ticket matched, else the full scanned code.
     */
    public final String barcode;

    public final int deviceScore;

    public Event event;

    public final String fullcode;

    public int status;

    public Ticket ticket;

    public long timestamp;

    /**
     * Set only by the constructor that takes it; the other constructors leave it false.
     */
    public boolean windowOutOfRange = false;

    public ScanResult(String fullcode, Ticket ticket, int deviceScore) {
        this.fullcode = fullcode;
        this.ticket = ticket;
        this.deviceScore = deviceScore;
        this.barcode = ticket != null ? ticket.code : fullcode;
    }

    public ScanResult(String fullcode, Ticket ticket, boolean windowOutOfRange) {
        this(fullcode, ticket, DEVICE_SCORE_UNKNOWN);
        this.windowOutOfRange = windowOutOfRange;
    }

    public ScanResult(String fullcode, Ticket ticket) {
        this(fullcode, ticket, DEVICE_SCORE_UNKNOWN);
    }

    /**
     * True only for a known score below 25: 10 gives true, 25 gives false, -1 gives false.
     */
    public boolean isDeviceUnverified() {
        return this.deviceScore != DEVICE_SCORE_UNKNOWN && this.deviceScore < 25;
    }

    public boolean isGood() {
        return this.status == SCAN_RESULT_OK_ENTRY || this.status == SCAN_RESULT_OK_EXIT;
    }

    @Override
    public String toString() {
        return "ScanResult{status=" + this.status + ", ticket=" + this.ticket + '}';
    }
}
