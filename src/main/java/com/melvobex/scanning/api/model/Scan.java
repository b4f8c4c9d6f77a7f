package com.melvobex.scanning.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The timestamp, sent as ts, is also the row key in the scans table. Two scans with the same
 * timestamp share a row on update and delete.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Scan {
	@SerializedName("ts")
	public long timestamp;

	public int eventId;
	public String code;
	public String result;
	public String fullCode;

	/**
	 * The scanner will respond with this result when an error occurs
	 */
	public static String RESULT_ERROR_UNKNOWN = "ERRORUnknown";

	/**
	 * The scanner will respond with this result when the entry is not of a valid type
	 */
	public static String RESULT_ERROR_TYPE = "ERRORInvalidType";

	/**
	 * The scanner will respond with this result when there was no entry for an exit
	 */
	public static String RESULT_ERROR_NO_ENTRY = "ERRORNotEntered";

	/**
	 * The scanner will respond with this result when an entry is scanned after an entry without an exit
	 */
	public static String RESULT_ERROR_DOUBLE_ENTRY = "ERRORDoubleEntry";

	/**
	 * The scanner will respond with this result when there's an entry
	 */
	public static String RESULT_OK_ENTRY = "OKEntry";

	/**
	 * The scanner will respond with this result when there's an exit
	 */
	public static String RESULT_OK_EXIT = "OKExit";
}
