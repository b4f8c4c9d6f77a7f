/*
 * Contract for clearing, reading by event id and saving SyncStatus records.
 */
package com.melvobex.scanning.scan;

public interface SyncStatusStore {
    void clear();

    SyncStatus getSyncStatus(int eventId);

    void saveSyncStatus(SyncStatus syncStatus);
}
