/*
 * Builds view models for a ViewModelProvider. The requested class is compared by identity with the
 * two supported classes, and the match is constructed from the fields userManager and bus, which
 * must be set beforehand.
 */
package com.melvobex.scanning;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melvobex.scanning.account.AccountListViewModel;
import com.melvobex.scanning.onboarding.OnboardingViewModel;
import com.melvobex.scanning.onboarding.UserManager;
import com.squareup.otto.Bus;

/**
 * Makes the screens' view models from the injected user manager and bus.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    UserManager userManager;
    Bus bus;

    /**
     * The unchecked casts hold because each branch returns an instance of exactly the class it
     * just compared.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == OnboardingViewModel.class) {
            return (T) new OnboardingViewModel(userManager, bus);
        }
        if (modelClass == AccountListViewModel.class) {
            return (T) new AccountListViewModel(userManager);
        }
        // Any other class fails here, including a subclass of a supported one, because the
        // comparison is by identity.
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
