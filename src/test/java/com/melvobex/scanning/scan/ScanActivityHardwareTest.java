/*
 * Opens the scan screen for event 101 with the device's scanner SDK version set so that the app
 * picks DatalogicScanner. It then pushes one decode result through BarcodeManager and checks the
 * admitted entry and the details shown. The version is set once before the class and reset to 0
 * after it.
 */
package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belnozo.decode.BarcodeManager;
import com.belnozo.decode.DecodeResult;
import com.belnozo.device.info.SYSTEM;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.scan.hardware.DatalogicScanner;

import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scan screen on a device whose scanner SDK is there (1.16), set before the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityHardwareTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();
    @Rule public final ScanScreen screen = new ScanScreen();

    @BeforeClass
    public static void deviceWithScannerSdk() {
        // The major version sits in the upper 16 bits and the minor in the lower: (1 << 16) | 16
        // is 65,552, read as 1.16.
        SYSTEM.DEVICE_SDK_VERSION_INT = (1 << 16) | 16;
    }

    @AfterClass
    public static void deviceWithoutScannerSdk() {
        SYSTEM.DEVICE_SDK_VERSION_INT = 0;
    }

    @Test
    public void aBarcodeReadByTheHardwareScannerIsJudged() throws Exception {
        ScanActivity activity = screen.open(101);
        assertEquals(DatalogicScanner.class, activity.hardwareScanner.getClass());

        BarcodeManager.read(new DecodeResult("100000000002".getBytes(StandardCharsets.UTF_8)));

        assertEquals(View.VISIBLE, activity.statusOkEntryView.getVisibility());
        assertEquals("Bram Claes\nRegular\nChild", activity.lastScanTextView.getText().toString());
    }
}
