/*
 * Fills an ActionListActivity's dependencies from five providers. injectMembers sets the
 * base-class fields first, the event bus and then the user manager, through the parent injectors.
 * It then sets this class's tracking manager, action manager and error handler. Each call asks
 * every provider for a value again, so whether instances are shared depends on the providers.
 */
package com.melvobex.scanning.action;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.tracking.TrackingManager;

import com.melvobex.error.ErrorHandler;
import unnamed.EventBus;
import dagger.MembersInjector;
import unnamed.Provider;

public final class ActionListActivity_MembersInjector implements MembersInjector {
  private final Provider actionManagerProvider;
  private final Provider errorHandlerProvider;
  private final Provider mBusProvider;
  private final Provider trackingManagerProvider;
  private final Provider userManagerProvider;

  /**
   * Argument order is bus, user manager, tracking manager, action manager, error handler. If the
   * order is wrong, the casts in injectMembers throw ClassCastException.
   */
  private ActionListActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    this.mBusProvider = provider;
    this.userManagerProvider = provider2;
    this.trackingManagerProvider = provider3;
    this.actionManagerProvider = provider4;
    this.errorHandlerProvider = provider5;
  }

  public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    return new ActionListActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * Writes the public field directly, so the activity's null-rejecting setter is not used.
   */
  public static void injectActionManager(ActionListActivity actionListActivity, ActionManager actionManager) {
    actionListActivity.actionManager = actionManager;
  }

  public static void injectErrorHandler(ActionListActivity actionListActivity, ErrorHandler errorHandler) {
    actionListActivity.errorHandler = errorHandler;
  }

  public static void injectTrackingManager(ActionListActivity actionListActivity, TrackingManager trackingManager) {
    actionListActivity.trackingManager = trackingManager;
  }

  public void injectMembers(ActionListActivity actionListActivity) {
    BaseActivity_MembersInjector.injectMBus(actionListActivity, (EventBus) this.mBusProvider.get());
    AuthenticatedActivity_MembersInjector.injectUserManager(actionListActivity, (UserManager) this.userManagerProvider.get());
    injectTrackingManager(actionListActivity, (TrackingManager) this.trackingManagerProvider.get());
    injectActionManager(actionListActivity, (ActionManager) this.actionManagerProvider.get());
    injectErrorHandler(actionListActivity, (ErrorHandler) this.errorHandlerProvider.get());
  }

  /**
   * Untyped entry point required by MembersInjector; it casts the object and forwards it.
   */
  public void injectMembers(Object obj) {
    injectMembers((ActionListActivity) obj);
  }
}
