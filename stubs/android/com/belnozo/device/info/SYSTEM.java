// Stand-in for the hardware scanner SDK's device information (com.belnozo.device.info.SYSTEM),
// which no registry serves. This machine has no scanner SDK, so the versions are "0" and 0, and
// DatalogicScanner reports itself unavailable; a test may set them to play a device with the SDK.
package com.belnozo.device.info;

public final class SYSTEM {
    /** The SDK version as text, e.g. "1.16". */
    public static String DEVICE_SDK_VERSION = "0";
    /** The scanner services' version as text. */
    public static String SERVICES_VERSION = "0";
    /** The SDK version as (major << 16) | minor. */
    public static int DEVICE_SDK_VERSION_INT = 0;

    private SYSTEM() {
    }
}
