/*
 * Plain public-field holder for a battery's capacity, week, year, manufacturer and serial number.
 */
package com.belnozo.device.info;

@Deprecated 
public class BatteryInfo {
    public int capacity;
    public int week;
    public int year;
    public String manufacturer;
    public String serialNumber;
}
