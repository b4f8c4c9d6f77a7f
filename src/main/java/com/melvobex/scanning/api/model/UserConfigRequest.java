/*
 * Request object holding a username and password pair, serialized by field name.
 */
package com.melvobex.scanning.api.model;

public class UserConfigRequest {

    /**
     * Current username
     */
    public String              username;

    /**
     * Current password
     */
    public String              password;
}
