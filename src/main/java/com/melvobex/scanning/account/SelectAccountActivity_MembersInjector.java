/*
 * Fills a SelectAccountActivity's event bus and view model factory from two providers. The bus is
 * set through the base activity's injector helper, while the factory is assigned directly.
 */
package com.melvobex.scanning.account;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.ViewModelFactory;

import dagger.MembersInjector;
import unnamed.EventBus;
import javax.inject.Provider;

public final class SelectAccountActivity_MembersInjector implements MembersInjector {
    private final Provider mBusProvider;

    private final Provider viewModelFactoryProvider;

    private SelectAccountActivity_MembersInjector(Provider mBusProvider, Provider viewModelFactoryProvider) {
        this.mBusProvider = mBusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector create(Provider mBusProvider, Provider viewModelFactoryProvider) {
        return new SelectAccountActivity_MembersInjector(mBusProvider, viewModelFactoryProvider);
    }

    /**
     * Each call takes a fresh value from each provider, bus first and then factory.
     */
    public void injectMembers(SelectAccountActivity instance) {
        BaseActivity_MembersInjector.injectMBus(instance, (EventBus) mBusProvider.get());
        injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
    }

    /**
     * The untyped interface method casts to SelectAccountActivity, so any other object throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SelectAccountActivity) instance);
    }

    public static void injectViewModelFactory(SelectAccountActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
