/*
 * Captures device and OS identity from android.os.Build into final fields when constructed, for
 * inclusion in the diagnostics report.
 */
package com.melvobex.scanning.api.model.diagnostics;

import android.content.Context;
import android.os.Build;

public class DeviceDetails {

    /**
     * Static and transient, so Gson leaves it out of the serialized device details.
     */
    public static final transient String UNKNOWN = "unknown";

    public final String  manufacturer       = Build.MANUFACTURER;
    public final String  model              = Build.MODEL;
    public final String  brand              = Build.BRAND;
    public final String  device             = Build.DEVICE;
    public final String  display            = Build.DISPLAY;
    public final String  product            = Build.PRODUCT;
    public final String  serial             = Build.SERIAL;

    /**
     * These fields from Build.VERSION describe the OS build rather than the hardware.
     */
    public final String  codename           = Build.VERSION.CODENAME;
    public final String  release            = Build.VERSION.RELEASE;
    public final int     sdk                = Build.VERSION.SDK_INT;
    public final String  baseOS             = Build.VERSION.BASE_OS;
    public final String  securityPatch      = Build.VERSION.SECURITY_PATCH;

    public DeviceDetails(Context context) {

    }
}
