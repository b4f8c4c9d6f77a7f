/*
 * Holds one event's sync position: its last transaction id, a timestamp and the alphanumeric flag,
 * stored as a "sync_status" row.
 */
package com.melvobex.scanning.scan;

public class SyncStatus {
    public int eventId;
    public int lastTransactionId;
    public long timestamp;
    public boolean isAlphaNumeric;
}
