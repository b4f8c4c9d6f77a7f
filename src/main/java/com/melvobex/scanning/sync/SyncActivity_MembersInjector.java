/*
 * Sets the injected fields of a SyncActivity from five instance providers. create is the only way
 * to build it, since the constructor is private, and it keeps one provider per field.
 * injectMembers fills the inherited fields first, the event bus for the base activity and the user
 * manager for the authenticated activity. It then sets this class's event manager, sync manager
 * and error handler, calling each provider's get once per call.
 */
package com.melvobex.scanning.sync;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;

import com.melvobex.error.ErrorHandler;
import unnamed.EventBus;
import unnamed.Injector;
import unnamed.InstanceProvider;

public final class SyncActivity_MembersInjector implements Injector<SyncActivity> {
    /**
     * mBusProvider and userManagerProvider serve fields declared in superclasses, not in
     * SyncActivity.
     */
    private final InstanceProvider<EventBus> mBusProvider;
    private final InstanceProvider<UserManager> userManagerProvider;
    private final InstanceProvider<EventManager> mEventManagerProvider;
    private final InstanceProvider<SyncManager> mSyncManagerProvider;
    private final InstanceProvider<ErrorHandler> mErrorHandlerProvider;

    private SyncActivity_MembersInjector(InstanceProvider<EventBus> mBusProvider, InstanceProvider<UserManager> userManagerProvider, InstanceProvider<EventManager> mEventManagerProvider, InstanceProvider<SyncManager> mSyncManagerProvider, InstanceProvider<ErrorHandler> mErrorHandlerProvider) {
        this.mBusProvider = mBusProvider;
        this.userManagerProvider = userManagerProvider;
        this.mEventManagerProvider = mEventManagerProvider;
        this.mSyncManagerProvider = mSyncManagerProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static Injector<SyncActivity> create(InstanceProvider<EventBus> mBusProvider, InstanceProvider<UserManager> userManagerProvider, InstanceProvider<EventManager> mEventManagerProvider, InstanceProvider<SyncManager> mSyncManagerProvider, InstanceProvider<ErrorHandler> mErrorHandlerProvider) {
        return new SyncActivity_MembersInjector(mBusProvider, userManagerProvider, mEventManagerProvider, mSyncManagerProvider, mErrorHandlerProvider);
    }

    /**
     * The static setters write the activity's package-visible fields directly, so they can be
     * called without an injector instance.
     */
    public static void injectMErrorHandler(SyncActivity instance, ErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMEventManager(SyncActivity instance, EventManager mEventManager) {
        instance.mEventManager = mEventManager;
    }

    public static void injectMSyncManager(SyncActivity instance, com.melvobex.scanning.sync.SyncManager mSyncManager) {
        instance.mSyncManager = mSyncManager;
    }

    public void injectMembers(SyncActivity instance) {
        // Superclass fields are set through the static setters of those classes' own injectors,
        // reused here.
        BaseActivity_MembersInjector.injectMBus(instance, this.mBusProvider.get());
        AuthenticatedActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        injectMEventManager(instance, this.mEventManagerProvider.get());
        injectMSyncManager(instance, this.mSyncManagerProvider.get());
        injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
    }
}
