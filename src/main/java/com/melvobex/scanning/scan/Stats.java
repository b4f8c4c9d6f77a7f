/*
 * Plain holder for one event's scan counters, stored as a stats row.
 */
package com.melvobex.scanning.scan;

public class Stats {
    public int eventId;

    public long timestamp;

    public int scanned;

    public int expected;

    public int total;
}
