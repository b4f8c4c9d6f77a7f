package com.melvobex.scanning.api.model;

/**
 * Body of an error reply: a text message and a numeric code.
 */
@SuppressWarnings({"unused"})
public class ErrorResponse {
    /**
     * The error message
     */
    public String message;

    /**
     * The error code
     */
    public int code;
}
