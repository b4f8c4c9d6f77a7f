/*
 * Fixed build values carried in the diagnostics report; every field is a constant set at
 * declaration, so each instance holds the same data.
 */
package com.melvobex.scanning.api.model.diagnostics;

public class AppDetails {

    public final boolean debug             = false;
    public final String  applicationId     = "com.melvobex.scanning";
    public final String  buildType         = "release";
    public final String  flavor            = "prd";
    public final int     versionCode       = 262631754;
    public final String  versionName       = "7.1.262631754";
    public final String  gaTrackingId      = "YOUR_GA_TRACKING_ID";
    public final String  server            = "https://scanner.example/";
}
