/*
 * Provides a TimeValidator by calling provideTimeValidator on the RestModule given to create. Each
 * get returns the module's new NtpTimeValidator after Dagger's checkNotNull, and nothing is kept
 * between calls.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.time.TimeValidator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideTimeValidatorFactory implements Provider {
  private final RestModule module;

  private RestModule_ProvideTimeValidatorFactory(RestModule module) {
    this.module = module;
  }

  public static RestModule_ProvideTimeValidatorFactory create(RestModule module) {
    return new RestModule_ProvideTimeValidatorFactory(module);
  }

  public static TimeValidator provideTimeValidator(RestModule instance) {
    TimeValidator provided = instance.provideTimeValidator();
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public TimeValidator get() {
    return provideTimeValidator(module);
  }
}
