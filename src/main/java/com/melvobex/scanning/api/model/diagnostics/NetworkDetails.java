/*
 * Records the state of the device's active network from ConnectivityManager at construction:
 * availability, connection, roaming, type names and the reason string.
 */
package com.melvobex.scanning.api.model.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkDetails {

    private final boolean available;
    private final boolean connected;
    private final boolean roaming;
    private final String  type;
    private final String  subtype;
    private final String  reason;

    public NetworkDetails(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (offline): not available, not connected, no type
        boolean active = activeNetworkInfo != null;

        // Short-circuit && keeps a null NetworkInfo from being dereferenced; roaming is also false
        // when there is none.
        this.available = active && activeNetworkInfo.isAvailable();
        this.connected = active && activeNetworkInfo.isConnected();
        this.roaming = active && activeNetworkInfo.isRoaming();
        // Subtype and reason also stay null when offline, so readers must handle null strings
        // here.
        this.type = active ? activeNetworkInfo.getTypeName() : null;
        this.subtype = active ? activeNetworkInfo.getSubtypeName() : null;
        this.reason = active ? activeNetworkInfo.getReason() : null;
    }

}
