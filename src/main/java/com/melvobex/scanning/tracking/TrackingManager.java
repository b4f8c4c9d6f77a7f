package com.melvobex.scanning.tracking;

import com.melvobex.scanning.scan.ScanSource;

public interface TrackingManager {
    void trackScreen(String screen);
    /**
     * GoogleTrackingManager treats these arguments as category, action and label.
     */
    void trackEvent(String user, String device, String context);
    void trackEvent(String user, String device, String context, long value);
    void trackEvent(String user, String device, ScanSource source, long value);
}
