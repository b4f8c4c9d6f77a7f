/*
 * Snapshots the current Wi-Fi connection's link speed, MAC address, network id and SSID from
 * WifiManager once, at construction; the final fields do not change afterwards.
 */
package com.melvobex.scanning.api.model.diagnostics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiDetails {

    private final int linkSpeed;
    private final String macAddress;
    private final int networkId;
    private final String ssid;

    /**
     * The HardwareIds lint is suppressed because getMacAddress reads a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public WifiDetails(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        linkSpeed = wifiInfo.getLinkSpeed();
        macAddress = wifiInfo.getMacAddress();
        networkId = wifiInfo.getNetworkId();
        ssid = wifiInfo.getSSID();
    }
}
