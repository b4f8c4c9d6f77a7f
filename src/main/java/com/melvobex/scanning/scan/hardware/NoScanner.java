/*
 * Fallback HardwareScanner that only logs: it never calls the given ScanListener, so start and
 * stop have no effect beyond the log line.
 */
package com.melvobex.scanning.scan.hardware;

import unnamed.AppLog;

public final class NoScanner implements HardwareScanner {
    @Override
    public String getLabel() {
        return "No hardware scanner detected";
    }

    @Override
    public void startScanning(ScanListener scanListener) {
        AppLog.logger.log("No hardware scanner detected. Start scanning ignored.");
    }

    @Override
    public void stopScanning() {
        AppLog.logger.log("No hardware scanner detected. Stop scanning ignored.");
    }
}
