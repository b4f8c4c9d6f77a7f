/*
 * Adapts a BarcodeManager to HardwareScanner: startScanning stores the caller's ScanListener and
 * registers readListener with the manager, and stopScanning removes it and clears the listener.
 * handleReadResult turns a DecodeResult's raw bytes into UTF-8 text and passes it to whichever
 * listener is stored at that moment. The stored listener also serves as the started flag, and
 * Companion.isAvailable checks the device SDK version and that a manager initializes.
 */
package com.melvobex.scanning.scan.hardware;

import android.os.Build;

import com.belnozo.decode.BarcodeManager;
import com.belnozo.decode.DecodeResult;
import com.belnozo.decode.ReadListener;
import com.belnozo.device.info.SYSTEM;

import kotlin.text.Charsets;
import unnamed.CallbackRouter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger;
import unnamed.AppLog;
import unnamed.Strings;

public final class DatalogicScanner implements HardwareScanner {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    // Datalogic SDK version 1.16, encoded as (major << 16) | minor
    private static final int minSdk = 65552;
    private static final int minSdkMajor = 1;
    private static final int minSdkMinor = 16;
    private final BarcodeManager manager = new BarcodeManager();
    /**
     * One listener instance is kept for the scanner's lifetime so that removeReadListener gets the
     * same object that addReadListener registered.
     */
    private final ReadListener readListener = new CallbackRouter(this, (byte) 4);
    private ScanListener listener;

    @Override
    public String getLabel() {
        StringBuilder sb = new StringBuilder();
        String str = Build.MODEL;
        StringBuilder append = sb.append("Datalogic ").append(str).append(" (SDK=");
        String str2 = SYSTEM.DEVICE_SDK_VERSION;
        String str3 = SYSTEM.SERVICES_VERSION;
        return Strings.appendAll(append.append(str2).append(" Services="), str3, ")");
    }

    @Override
    public void startScanning(ScanListener listener2) {
        Logger logger = AppLog.logger;
        logger.log("Starting Datalogic hardware scanner");
        // A non-null listener means already started; a second start keeps the first listener and
        // drops the new one, so stopScanning must run before switching listeners.
        if (this.listener != null) {
            logger.log("Hardware scanner already started. Ignoring.");
            return;
        }
        this.listener = listener2;
        // The result code is only logged; the stored listener stays in place whatever the code is.
        logger.log(Strings.withPrefix(this.manager.addReadListener(this.readListener), "Start result = "));
    }

    @Override
    public void stopScanning() {
        Logger logger = AppLog.logger;
        logger.log("Stopping Datalogic hardware scanner");
        int removeReadListener = this.manager.removeReadListener(this.readListener);
        // Cleared whatever the remove result is, so a later startScanning is accepted again.
        this.listener = null;
        logger.log(Strings.withPrefix(removeReadListener, "Stop result = "));
    }

    public static final void handleReadResult(DatalogicScanner datalogicScanner, DecodeResult decodeResult) {
        byte[] rawData = decodeResult.getRawData();
        // Throws NullPointerException when the result carries no raw data.
        rawData.getClass();
        String str = new String(rawData, Charsets.UTF_8);
        AppLog.logger.log(Strings.concat("Scanned '", str, "'"));
        ScanListener scanListener = datalogicScanner.listener;
        // Reads that arrive after stopScanning are logged but not forwarded.
        if (scanListener != null) {
            scanListener.onScan(str);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean isAvailable() {
            try {
                // With the (major << 16) | minor encoding, version 1.15 gives 65536 + 15 = 65551
                // and fails, while 2.0 gives 131072 and passes; because of the short-circuit &&, a
                // BarcodeManager is built only after the version check passes.
                return SYSTEM.DEVICE_SDK_VERSION_INT >= DatalogicScanner.minSdk && new BarcodeManager().isInitialized();
            } catch (Exception e) {
                AppLog.logger.logException(e);
                return false;
            }
        }
    }
}
