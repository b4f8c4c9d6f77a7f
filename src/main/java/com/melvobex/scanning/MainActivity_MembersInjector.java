/*
 * Fills in a MainActivity's dependencies after it has been created. The five providers are fixed
 * once, through create, and reused for every later injection. injectMembers takes one value from
 * each provider and writes them in this order: event bus, user manager, tracking manager, time
 * validator, error handler. The bus and the user manager go through the static helpers of the base
 * and authenticated activity injectors. The other three go through this class's own static inject
 * methods, which can also be called on their own.
 */
package com.melvobex.scanning;

import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.time.TimeValidator;
import com.melvobex.scanning.tracking.TrackingManager;

import com.melvobex.error.ErrorHandler;
import unnamed.EventBus;
import dagger.MembersInjector;
import unnamed.Provider;

public final class MainActivity_MembersInjector implements MembersInjector {
    private final Provider mBusProvider;
    private final Provider userManagerProvider;
    private final Provider mTrackingManagerProvider;
    private final Provider timevalidatorProvider;
    private final Provider errorHandlerProvider;

    private MainActivity_MembersInjector(Provider mBusProvider, Provider userManagerProvider, Provider mTrackingManagerProvider, Provider timevalidatorProvider, Provider errorHandlerProvider) {
        this.mBusProvider = mBusProvider;
        this.userManagerProvider = userManagerProvider;
        this.mTrackingManagerProvider = mTrackingManagerProvider;
        this.timevalidatorProvider = timevalidatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector create(Provider mBusProvider, Provider userManagerProvider, Provider mTrackingManagerProvider, Provider timevalidatorProvider, Provider errorHandlerProvider) {
        return new MainActivity_MembersInjector(mBusProvider, userManagerProvider, mTrackingManagerProvider, timevalidatorProvider, errorHandlerProvider);
    }

    public static void injectErrorHandler(MainActivity instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectMTrackingManager(MainActivity instance, TrackingManager mTrackingManager) {
        instance.mTrackingManager = mTrackingManager;
    }

    public static void injectTimevalidator(MainActivity instance, TimeValidator timevalidator) {
        instance.timevalidator = timevalidator;
    }

    /**
     * Asks each provider once per call. If a provider yields an object of the wrong type, the cast
     * throws ClassCastException. A null instance fails on the first field write, so no field is
     * set at all.
     */
    public void injectMembers(MainActivity instance) {
        BaseActivity_MembersInjector.injectMBus(instance, (EventBus) this.mBusProvider.get());
        AuthenticatedActivity_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
        injectMTrackingManager(instance, (TrackingManager) this.mTrackingManagerProvider.get());
        injectTimevalidator(instance, (TimeValidator) this.timevalidatorProvider.get());
        injectErrorHandler(instance, (ErrorHandler) this.errorHandlerProvider.get());
    }

    /**
     * Bridge for the untyped MembersInjector interface. Passing anything other than a MainActivity
     * throws ClassCastException before any field is set.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }
}
