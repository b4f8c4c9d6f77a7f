/*
 * Wraps an accounts map keyed by string; it starts as MapUtils.EMPTY_MAP, and the setter stores
 * whatever map it receives.
 */
package com.melvobex.scanning.api.model;

import java.util.Map;

import unnamed.MapUtils;

public final class UserResponse {
    private Map<String, Account> accounts = MapUtils.EMPTY_MAP;

    public final Map<String, Account> getAccounts() {
        return accounts;
    }

    public final void setAccounts(Map<String, Account> accounts) {
        this.accounts = accounts;
    }
}
