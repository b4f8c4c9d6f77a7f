package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.error.crash.CrashReporter;
import unnamed.EventBus;
import unnamed.Preconditions;
import com.melvobex.common.RetrofitUtils;
import unnamed.vj0;

/**
 * Holds no module instance because AppModule.provideCrashReporter is static. All three inputs come
 * from the given providers.
 */
public final class AppModule_ProvideCrashReporterFactory
    implements vj0 {
  private final vj0 contextProvider;

  private final vj0 busProvider;

  private final vj0 retrofitUtilsProvider;

  private AppModule_ProvideCrashReporterFactory(
      vj0 contextProvider,
      vj0 busProvider,
      vj0 retrofitUtilsProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  @Override
  public CrashReporter get() {
    // Dependencies are pulled from their providers on every get(). A cast fails with
    // ClassCastException if a provider yields another type.
    return provideCrashReporter(
        (Context) contextProvider.get(), (EventBus) busProvider.get(),
        (RetrofitUtils) retrofitUtilsProvider.get());
  }

  public static AppModule_ProvideCrashReporterFactory create(
      vj0 contextProvider,
      vj0 busProvider,
      vj0 retrofitUtilsProvider) {
    return new AppModule_ProvideCrashReporterFactory(
        contextProvider, busProvider, retrofitUtilsProvider);
  }

  public static CrashReporter provideCrashReporter(
      Context context, EventBus bus, RetrofitUtils retrofitUtils) {
    CrashReporter crashReporter = AppModule.provideCrashReporter(context, bus, retrofitUtils);
    Preconditions.d(crashReporter);
    return crashReporter;
  }
}
