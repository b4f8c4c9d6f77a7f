/*
 * Fills an OnboardingActivity's injected fields: injectMembers takes the event bus and the view
 * model factory from their providers and stores them, the bus through the base activity's
 * injector. This must have run before OnboardingActivity reads the factory, whose getter throws
 * while it is unset.
 */
package com.melvobex.scanning.onboarding;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.ViewModelFactory;

import unnamed.EventBus;
import unnamed.Injector;
import unnamed.InstanceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements Injector {
  private final InstanceProvider mBusProvider;

  private final InstanceProvider viewModelFactoryProvider;

  private OnboardingActivity_MembersInjector(InstanceProvider mBusProvider,
      InstanceProvider viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static Injector create(InstanceProvider mBusProvider,
      InstanceProvider viewModelFactoryProvider) {
    return new OnboardingActivity_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  public void injectMembers(OnboardingActivity instance) {
    // The base class field is set first, then the factory.
    BaseActivity_MembersInjector.injectMBus(instance, (EventBus) mBusProvider.get());
    injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts, so passing any other type throws ClassCastException.
    injectMembers((OnboardingActivity) instance);
  }

  public static void injectViewModelFactory(OnboardingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
