package com.melvobex.scanning.api.model;

/**
 * The field name is the JSON key; renaming it stops the cookie from being read.
 */
@SuppressWarnings("unused")
public class InitResponse {
	/**
	 * The cookie to be used in the login on further requests
	 */
	public String cookie;
}
