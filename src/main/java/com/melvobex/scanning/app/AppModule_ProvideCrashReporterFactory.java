/*
 * Supplies a CrashReporter through a javax.inject Provider, resolving its context, bus and
 * RetrofitUtils from three other providers on each get(). No module instance is held because
 * AppModule.provideCrashReporter is static.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.error.crash.CrashReporter;
import unnamed.EventBus;
import unnamed.Preconditions;
import com.melvobex.common.RetrofitUtils;
import javax.inject.Provider;

public final class AppModule_ProvideCrashReporterFactory
    implements Provider {
  private final Provider contextProvider;

  private final Provider busProvider;

  private final Provider retrofitUtilsProvider;

  private AppModule_ProvideCrashReporterFactory(
      Provider contextProvider,
      Provider busProvider,
      Provider retrofitUtilsProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  @Override
  public CrashReporter get() {
    // Providers are raw, so each value is cast; a provider yielding the wrong type fails here with
    // ClassCastException. Argument order must match the static method: context, bus, then
    // RetrofitUtils.
    return provideCrashReporter(
        (Context) contextProvider.get(), (EventBus) busProvider.get(),
        (RetrofitUtils) retrofitUtilsProvider.get());
  }

  public static AppModule_ProvideCrashReporterFactory create(
      Provider contextProvider,
      Provider busProvider,
      Provider retrofitUtilsProvider) {
    return new AppModule_ProvideCrashReporterFactory(
        contextProvider, busProvider, retrofitUtilsProvider);
  }

  public static CrashReporter provideCrashReporter(
      Context context, EventBus bus, RetrofitUtils retrofitUtils) {
    CrashReporter crashReporter = AppModule.provideCrashReporter(context, bus, retrofitUtils);
    // The reporter passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(crashReporter);
    return crashReporter;
  }
}
