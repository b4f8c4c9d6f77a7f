/*
 * Contract for storing scans locally, looking them up per event, and deleting them singly or all
 * at once.
 */
package com.melvobex.scanning.scan;

import com.melvobex.scanning.api.model.Scan;

import java.util.List;

public interface ScanStore {
    void deleteScans(List<Scan> scans);

    List<Scan> getUnsyncedScans(int eventId);

    int[] getUnsyncedEventIds();

    void saveScan(Scan scan);

    void clear();
}
