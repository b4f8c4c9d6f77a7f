/*
 * Adapts two listener interfaces to the held ScanActivity. Camera barcodes go to
 * processScanFromStatic together with their source, and hardware scanner codes go to
 * onHardwareScan, so one instance can serve both listeners.
 */
package unnamed;

import com.melvobex.scanning.scan.ScanActivity;
import com.melvobex.scanning.scan.ScanSource;
import com.melvobex.scanning.scan.ScannerView;
import com.melvobex.scanning.scan.hardware.ScanListener;

/**
 * ScanActivity's lambdas for barcodes from the scanner view and from the hardware scanner.
 */
public final class ScanCallback implements ScannerView.BarcodeListener, ScanListener {
    private final ScanActivity activity;

    public ScanCallback(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeScanned(String barcode, ScanSource source) {
        ScanActivity.processScanFromStatic(activity, barcode, source);
    }

    @Override
    public void onScan(String code) {
        ScanActivity.onHardwareScan(activity, code);
    }
}
