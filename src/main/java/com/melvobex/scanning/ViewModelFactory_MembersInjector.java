/*
 * Sets the user manager and event bus fields of an existing ViewModelFactory from two providers
 * held since create. Each static inject method writes exactly one field. ViewModelFactory_Factory
 * also calls these methods, right after it constructs a new instance.
 */
package com.melvobex.scanning;

import com.melvobex.scanning.onboarding.UserManager;

import unnamed.EventBus;
import dagger.MembersInjector;
import unnamed.Provider;

public final class ViewModelFactory_MembersInjector implements MembersInjector {
    private final Provider userManagerProvider;
    private final Provider busProvider;

    private ViewModelFactory_MembersInjector(Provider userManagerProvider, Provider busProvider) {
        this.userManagerProvider = userManagerProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector create(Provider userManagerProvider, Provider busProvider) {
        return new ViewModelFactory_MembersInjector(userManagerProvider, busProvider);
    }

    public static void injectBus(ViewModelFactory instance, EventBus bus) {
        instance.bus = bus;
    }

    public static void injectUserManager(ViewModelFactory instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * Sets the user manager before the bus and asks each provider once per call. A provider value
     * of the wrong type throws ClassCastException at its cast.
     */
    public void injectMembers(ViewModelFactory instance) {
        injectUserManager(instance, (UserManager) this.userManagerProvider.get());
        injectBus(instance, (EventBus) this.busProvider.get());
    }

    /**
     * Untyped entry point for the MembersInjector interface; an argument that is not a
     * ViewModelFactory throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ViewModelFactory) instance);
    }
}
