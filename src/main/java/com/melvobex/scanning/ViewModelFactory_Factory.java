/*
 * Builds a ViewModelFactory on each get call. It first creates the object with the no-argument
 * constructor. It then sets the user manager and event bus through the members injector's static
 * methods, taking each value from the matching provider passed to create.
 */
package com.melvobex.scanning;

import com.melvobex.scanning.onboarding.UserManager;

import unnamed.EventBus;
import unnamed.Provider;

public final class ViewModelFactory_Factory implements Provider {
    private final Provider userManagerProvider;
    private final Provider busProvider;

    private ViewModelFactory_Factory(Provider userManagerProvider, Provider busProvider) {
        this.userManagerProvider = userManagerProvider;
        this.busProvider = busProvider;
    }

    public static ViewModelFactory_Factory create(Provider userManagerProvider, Provider busProvider) {
        return new ViewModelFactory_Factory(userManagerProvider, busProvider);
    }

    /**
     * Returns a bare instance whose user manager and bus are still unset; get fills them in
     * afterwards.
     */
    public static ViewModelFactory newInstance() {
        return new ViewModelFactory();
    }

    @Override
    public ViewModelFactory get() {
        ViewModelFactory instance = newInstance();
        ViewModelFactory_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
        ViewModelFactory_MembersInjector.injectBus(instance, (EventBus) this.busProvider.get());
        return instance;
    }
}
