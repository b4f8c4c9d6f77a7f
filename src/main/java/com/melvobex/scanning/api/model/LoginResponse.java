package com.melvobex.scanning.api.model;

/**
 * The model for a login response
 */
@SuppressWarnings({"unused"})
public class LoginResponse {
}
