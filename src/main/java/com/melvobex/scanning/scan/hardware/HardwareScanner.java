/*
 * Contract for a scan source: a display label, plus start and stop of delivery to a ScanListener.
 */
package com.melvobex.scanning.scan.hardware;

public interface HardwareScanner {
    String getLabel();

    void startScanning(ScanListener scanListener);

    void stopScanning();
}
