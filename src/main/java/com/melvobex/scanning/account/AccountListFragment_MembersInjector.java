package com.melvobex.scanning.account;

import com.melvobex.scanning.ViewModelFactory;

import com.melvobex.error.ErrorHandler;
import unnamed.ab0;
import unnamed.vj0;

/**
 * Sets the fragment's errorHandler and viewModelFactory by writing the fields directly, so those
 * fields must stay visible to this package.
 */
public final class AccountListFragment_MembersInjector implements ab0 {
    private final vj0 errorHandlerProvider;

    private final vj0 viewModelFactoryProvider;

    private AccountListFragment_MembersInjector(vj0 errorHandlerProvider, vj0 viewModelFactoryProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static ab0 create(vj0 errorHandlerProvider, vj0 viewModelFactoryProvider) {
        return new AccountListFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
    }

    /**
     * Each provider is queried on every call. AccountListFragment.onCreate depends on this having
     * run before it reads viewModelFactory.
     */
    public void injectMembers(AccountListFragment instance) {
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
    }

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
