package com.melvobex.scanning.api.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Sends scans for one event. transactionidstart carries the transaction ID at which this sync
 * starts.
 */
@SuppressWarnings({"PointlessBooleanExpression", "unused"})
public class SyncRequest {
	/**
	 * The event we're sending scans for
	 */
	@SerializedName("eventid")
	public int eventId;

	/**
	 * The list of scans
	 */
	public List<Scan> scans;

	/**
	 * Transaction ID start of sync
	 */
	@SerializedName("transactionidstart")
	public int transactionIdStart;

	// Starts with an empty list so scans can be added without a null check. toString prints every
	// scan in the list.
	public SyncRequest() {
		scans = new ArrayList<>();
	}

	@Override
	public String toString() {
		return "SyncRequest{" +
				"eventId=" + eventId +
				", scans=" + scans +
				", transactionIdStart=" + transactionIdStart +
				'}';
	}
}
