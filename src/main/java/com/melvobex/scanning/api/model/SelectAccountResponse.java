/*
 * Holds the cookie returned when an account is selected, with a plain getter and setter.
 */
package com.melvobex.scanning.api.model;

public final class SelectAccountResponse {
    private String cookie;

    public final String getCookie() {
        return this.cookie;
    }

    public final void setCookie(String cookie) {
        this.cookie = cookie;
    }

}
