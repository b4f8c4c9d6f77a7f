package com.melvobex.scanning.account;

import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.api.model.SelectAccountResponse;
import com.melvobex.scanning.onboarding.UserManager;

import java.util.List;

import unnamed.iu0;
import androidx.lifecycle.ViewModel;

/**
 * Passes straight through to UserManager and keeps no other state.
 */
public final class AccountListViewModel extends ViewModel {
    private final UserManager userManager;

    public AccountListViewModel(UserManager userManager) {
        this.userManager = userManager;
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    /**
     * Returns a new request from UserManager on each call. The fragment calls this on every
     * refresh.
     */
    public final iu0<List<Account>> getAccounts() {
        return userManager.getAccounts();
    }

    public final iu0<SelectAccountResponse> selectAccount(Account account) {
        return userManager.selectAccount(account);
    }
}
