package com.melvobex.scanning.account;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.ViewModelFactory;

import unnamed.ab0;
import unnamed.EventBus;
import unnamed.vj0;

/**
 * Sets the inherited bus field and the activity's own viewModelFactory.
 */
public final class SelectAccountActivity_MembersInjector implements ab0 {
    private final vj0 mBusProvider;

    private final vj0 viewModelFactoryProvider;

    private SelectAccountActivity_MembersInjector(vj0 mBusProvider, vj0 viewModelFactoryProvider) {
        this.mBusProvider = mBusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static ab0 create(vj0 mBusProvider, vj0 viewModelFactoryProvider) {
        return new SelectAccountActivity_MembersInjector(mBusProvider, viewModelFactoryProvider);
    }

    public void injectMembers(SelectAccountActivity instance) {
        // The inherited field is set through the base class's injector, so this class never writes
        // it directly.
        BaseActivity_MembersInjector.injectMBus(instance, (EventBus) mBusProvider.get());
        injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
    }

    public void injectMembers(Object instance) {
        injectMembers((SelectAccountActivity) instance);
    }

    /**
     * Writes the field directly, so SelectAccountActivity.viewModelFactory must stay accessible
     * from this package.
     */
    public static void injectViewModelFactory(SelectAccountActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
