/*
 * Assembles one diagnostics report: device, runtime, app, network and wifi details created on the
 * spot, plus the caller's user, log list and speed test results. All fields are final and public,
 * so the object is built once and then read as a whole.
 */
package com.melvobex.scanning.api.model.diagnostics;

import android.content.Context;
import android.util.Pair;

import com.melvobex.scanning.api.model.Log;
import com.melvobex.scanning.onboarding.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Diagnostics {

    public final DeviceDetails deviceDetails;
    public final RuntimeDetails runtimeDetails;
    public final AppDetails appDetails;
    public final User          user;
    public final NetworkDetails networkDetails;
    public final WifiDetails   wifiDetails;
    /**
     * Filled only by the constructor from the result pairs, with each pair's first as key and its
     * second as value.
     */
    public final Map<String, Long> speedTest     = new HashMap<>();
    public final List<Log>         log;

    /**
     * Gathers device, runtime, app, network and wifi details at construction time. Null results are
     * skipped, and a repeated key keeps the last value.
     */
    public Diagnostics(Context context, User user, List<Log> log, Pair<String, Long>... results) {
        this.deviceDetails = new DeviceDetails(context);
        this.runtimeDetails = new RuntimeDetails();
        this.appDetails = new AppDetails();
        this.user = user;
        this.networkDetails = new NetworkDetails(context);
        this.wifiDetails = new WifiDetails(context);
        // The log list is stored by reference, so later changes to the caller's list show here.
        this.log = log;

        for (Pair<String, Long> result : results) {
            if (result != null) {
                speedTest.put(result.first, result.second);
            }
        }
    }

}
