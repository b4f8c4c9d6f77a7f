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

    /**
     * Copies the active network's state once, so later changes are not reflected.
     * getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public NetworkDetails(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        this.available = activeNetworkInfo.isAvailable();
        this.connected = activeNetworkInfo.isConnected();
        this.roaming = activeNetworkInfo.isRoaming();
        this.type = activeNetworkInfo.getTypeName();
        this.subtype = activeNetworkInfo.getSubtypeName();
        this.reason = activeNetworkInfo.getReason();
    }

}
