package com.melvobex.scanning.api.model;

/**
 * Login body. The field names are the JSON keys, so renaming one changes what is sent.
 */
@SuppressWarnings({"unused"})
public class InitRequest {
	public String username;
	public String password;
	public String accountid;

	// The name of the scanner
	public String scannername;
}
