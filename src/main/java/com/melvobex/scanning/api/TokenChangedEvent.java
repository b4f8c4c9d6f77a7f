package com.melvobex.scanning.api;

/**
 * The interceptor keeps this token and sends it as the tmauth cookie.
 */
public final class TokenChangedEvent {

    /**
     * The new token
     */
    private final String token;

    /**
     * The new token
     */
    public final String getToken() {
        return token;
    }

    public TokenChangedEvent(String token) {
        this.token = token;
    }
}
