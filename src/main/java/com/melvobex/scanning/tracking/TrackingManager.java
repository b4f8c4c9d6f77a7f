/*
 * Reports screen views and events by category and action, labelled either by text or by scan
 * source.
 */
package com.melvobex.scanning.tracking;

import com.melvobex.scanning.scan.ScanSource;

public interface TrackingManager {
    void trackScreen(String screen);
    void trackEvent(String category, String action, String label);
    void trackEvent(String category, String action, String label, long value);
    void trackEvent(String category, String action, ScanSource source, long value);
}
