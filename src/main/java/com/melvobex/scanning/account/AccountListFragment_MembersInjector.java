/*
 * Fills an AccountListFragment's errorHandler and viewModelFactory fields from two providers. Each
 * injectMembers call reads every provider once, error handler first and then factory, and assigns
 * the fields directly. The static helpers can set a single field on their own.
 */
package com.melvobex.scanning.account;

import com.melvobex.scanning.ViewModelFactory;

import com.melvobex.error.ErrorHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountListFragment_MembersInjector implements MembersInjector {
    private final Provider errorHandlerProvider;

    private final Provider viewModelFactoryProvider;

    private AccountListFragment_MembersInjector(Provider errorHandlerProvider, Provider viewModelFactoryProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector create(Provider errorHandlerProvider, Provider viewModelFactoryProvider) {
        return new AccountListFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
    }

    public void injectMembers(AccountListFragment instance) {
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
    }

    /**
     * The untyped interface method casts to AccountListFragment, so any other object throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((AccountListFragment) instance);
    }

    public static void injectErrorHandler(AccountListFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectViewModelFactory(AccountListFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
