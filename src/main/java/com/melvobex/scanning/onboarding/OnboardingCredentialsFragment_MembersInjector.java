/*
 * Copies four dependencies into an OnboardingCredentialsFragment's fields, implementing Dagger's
 * MembersInjector. create wraps the four providers, and injectMembers asks each provider for a
 * value when it is called. Each value goes to a static setter that assigns one field, in the order
 * default credentials, tracking manager, view model factory, error handler. The static setters can
 * also be called directly with values already at hand.
 */
package com.melvobex.scanning.onboarding;

import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.onboarding.model.DefaultCredentials;
import com.melvobex.scanning.tracking.TrackingManager;

import com.melvobex.error.ErrorHandler;
import dagger.MembersInjector;
import unnamed.Provider;

public final class OnboardingCredentialsFragment_MembersInjector implements MembersInjector<OnboardingCredentialsFragment> {
  private final Provider<DefaultCredentials> defaultCredentialsProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private OnboardingCredentialsFragment_MembersInjector(
      Provider<DefaultCredentials> defaultCredentialsProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.defaultCredentialsProvider = defaultCredentialsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<OnboardingCredentialsFragment> create(
      Provider<DefaultCredentials> defaultCredentialsProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingCredentialsFragment_MembersInjector(
        defaultCredentialsProvider,
        trackingManagerProvider,
        viewModelFactoryProvider,
        errorHandlerProvider);
  }

  @Override
  public void injectMembers(OnboardingCredentialsFragment instance) {
    // Every injectMembers call runs each provider's get again, so whether two fragments share one
    // instance is decided by the provider, not by this class.
    injectDefaultCredentials(instance, defaultCredentialsProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must be reachable from this package; a
   * null argument is stored as is.
   */
  public static void injectDefaultCredentials(
      OnboardingCredentialsFragment instance, DefaultCredentials defaultCredentials) {
    instance.defaultCredentials = defaultCredentials;
  }

  public static void injectTrackingManager(
      OnboardingCredentialsFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectViewModelFactory(
      OnboardingCredentialsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorHandler(
      OnboardingCredentialsFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
