/*
 * Callback through which a scanner hands over each scanned code as text.
 */
package com.melvobex.scanning.scan.hardware;

public interface ScanListener {
    void onScan(String code);
}
