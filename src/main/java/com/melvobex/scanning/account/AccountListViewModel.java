/*
 * Passes account loading and selection through to the UserManager it is built with and returns the
 * Singles without subscribing. The fragment subscribes and picks the thread. The manager is its
 * only state.
 */
package com.melvobex.scanning.account;

import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.api.model.SelectAccountResponse;
import com.melvobex.scanning.onboarding.UserManager;

import java.util.List;

import rx.Single;
import androidx.lifecycle.ViewModel;

public final class AccountListViewModel extends ViewModel {
    private final UserManager userManager;

    public AccountListViewModel(UserManager userManager) {
        this.userManager = userManager;
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final Single<List<Account>> getAccounts() {
        return userManager.getAccounts();
    }

    public final Single<SelectAccountResponse> selectAccount(Account account) {
        return userManager.selectAccount(account);
    }
}
