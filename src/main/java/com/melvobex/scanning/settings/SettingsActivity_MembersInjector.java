/*
 * Dagger members injector that fills every injectable field of a SettingsActivity, including those
 * declared by its parent activities. Each of the six providers is stored at creation and asked for
 * a value once per injectMembers call. Fields of the base and authenticated parents are set
 * through their own injectors first, followed by the four fields declared on SettingsActivity
 * itself.
 */
package com.melvobex.scanning.settings;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.tracking.TrackingManager;

import com.melvobex.error.ErrorHandler;
import unnamed.EventBus;
import dagger.MembersInjector;
import unnamed.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<UserManager> userManagerProvider;
  /**
   * A second UserManager provider, separate from userManagerProvider: that one fills the inherited
   * userManager field, this one fills mUserManager, and each is asked for its value separately.
   */
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<SyncManager> mSyncManagerProvider;
  private final Provider<ErrorHandler> mErrorHandlerProvider;
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private SettingsActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<TrackingManager> mTrackingManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.userManagerProvider = userManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  /**
   * Public factory, and because the constructor is private, instances are built only through this
   * method.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<TrackingManager> mTrackingManagerProvider) {
    return new SettingsActivity_MembersInjector(
        mBusProvider, userManagerProvider, mUserManagerProvider, mSyncManagerProvider, mErrorHandlerProvider, mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Parent-class fields are set before this class's own, following the class hierarchy from the
    // base down.
    BaseActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    AuthenticatedActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMTrackingManager(instance, mTrackingManagerProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance, in the same way the parent
   * injectors' setters are called above.
   */
  public static void injectMUserManager(SettingsActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMSyncManager(SettingsActivity instance, SyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }

  public static void injectMErrorHandler(SettingsActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMTrackingManager(SettingsActivity instance, TrackingManager mTrackingManager) {
    instance.mTrackingManager = mTrackingManager;
  }
}
