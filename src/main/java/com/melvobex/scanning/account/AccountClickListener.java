/*
 * Receives the account whose list row the user tapped.
 */
package com.melvobex.scanning.account;

import com.melvobex.scanning.api.model.Account;

public interface AccountClickListener {
    void onAccountClicked(Account account);
}
