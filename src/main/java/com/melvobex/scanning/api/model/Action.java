package com.melvobex.scanning.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Type codes are grouped by hundreds: 0-2 are user actions, 100s are valid scans, 200s are errors.
 */
@SuppressWarnings({"unused"})
public class Action {
	// Unknown action
	public static final int TYPE_UNKNOWN = 0;

	// User pressed start scan
	public static final int TYPE_START_SCANNING = 1;

	// User pressed stop scan
	public static final int TYPE_STOP_SCANNING = 2;

	// Scanned a valid entry
	public static final int TYPE_VALID_ENTRY = 100;

	// Scanned a valid exit
	public static final int TYPE_VALID_EXIT = 101;

    // Invalid barcode
    public static final int TYPE_INVALID_BARCODE = 200;

    // Invalid ticket type
    public static final int TYPE_INVALID_TICKET_TYPE = 201;

	// Exit for unknow ticket
	public static final int TYPE_NEVER_ENTERED = 202;

	// Ticket has already entered
	public static final int TYPE_ALREADY_ENTERED = 203;

	@SerializedName("ts")
	public long timestamp;

	public int type;
	public String label;

	// Any code from 200 to 299 counts as an error, including codes not defined above.
	public boolean isError() {
		return type >= 200 && type <= 299;
	}
}
