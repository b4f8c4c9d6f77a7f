/*
 * Fills an AuthenticatedActivity's injected fields: each injectMembers call takes the event bus
 * and the user manager from their providers and stores them, the bus through the base activity's
 * injector.
 */
package com.melvobex.scanning.onboarding;

import com.melvobex.scanning.BaseActivity_MembersInjector;

import unnamed.EventBus;
import unnamed.Injector;
import unnamed.InstanceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatedActivity_MembersInjector implements Injector {
  private final InstanceProvider mBusProvider;

  private final InstanceProvider userManagerProvider;

  private AuthenticatedActivity_MembersInjector(InstanceProvider mBusProvider,
      InstanceProvider userManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static Injector create(InstanceProvider mBusProvider,
      InstanceProvider userManagerProvider) {
    return new AuthenticatedActivity_MembersInjector(mBusProvider, userManagerProvider);
  }

  public void injectMembers(AuthenticatedActivity instance) {
    // The base class field is set first, then this class's own.
    BaseActivity_MembersInjector.injectMBus(instance, (EventBus) mBusProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry casts, so passing any other type throws ClassCastException.
    injectMembers((AuthenticatedActivity) instance);
  }

  public static void injectUserManager(AuthenticatedActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
