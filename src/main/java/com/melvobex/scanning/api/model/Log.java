/*
 * Carries one log line with a tag, a message and a timestamp that is sent in JSON under the key
 * ts.
 */
package com.melvobex.scanning.api.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Log {
	@SerializedName("ts")
	public long timestamp;

	public String tag;
	public String message;
}
