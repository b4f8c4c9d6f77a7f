/*
 * Immutable message carrying the Account given at construction; the account may be null.
 */
package com.melvobex.scanning.onboarding.event;

import com.melvobex.scanning.api.model.Account;

public final class AccountSelectedEvent {

    private final Account account;

    public AccountSelectedEvent(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

}
