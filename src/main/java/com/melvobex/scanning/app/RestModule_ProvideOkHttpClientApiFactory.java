package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.api.ScanningInterceptor;

import unnamed.CrashReporter;
import unnamed.HttpClient;
import unnamed.HttpInterceptor;
import unnamed.InstanceProvider;
import unnamed.ProvisionChecks;

/**
 * Supplies the API HttpClient. Its four dependencies are resolved from providers every time get()
 * runs.
 */
public final class RestModule_ProvideOkHttpClientApiFactory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  private final InstanceProvider loggingInterceptorProvider;

  private final InstanceProvider scanningInterceptorProvider;

  private final InstanceProvider crashReporterProvider;

  private RestModule_ProvideOkHttpClientApiFactory(
      InstanceProvider contextProvider,
      InstanceProvider loggingInterceptorProvider,
      InstanceProvider scanningInterceptorProvider,
      InstanceProvider crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.scanningInterceptorProvider = scanningInterceptorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static RestModule_ProvideOkHttpClientApiFactory create(
      InstanceProvider contextProvider,
      InstanceProvider loggingInterceptorProvider,
      InstanceProvider scanningInterceptorProvider,
      InstanceProvider crashReporterProvider) {
    return new RestModule_ProvideOkHttpClientApiFactory(
        contextProvider,
        loggingInterceptorProvider,
        scanningInterceptorProvider,
        crashReporterProvider);
  }

  /**
   * Static, so it can be called without a factory instance. It inherits RestModule's rule that,
   * with Play Services available, the call must be made on the main thread.
   */
  public static HttpClient provideOkHttpClientApi(
      Context context,
      HttpInterceptor loggingInterceptor,
      ScanningInterceptor scanningInterceptor,
      CrashReporter crashReporter) {
    HttpClient provided =
        RestModule.provideOkHttpClientApi(
            context, loggingInterceptor, scanningInterceptor, crashReporter);
    ProvisionChecks.checkNotNull(provided);
    return provided;
  }

  /**
   * The providers are read in the parameter order: context, logging interceptor, scanning
   * interceptor, crash reporter. Each must yield the cast type, or get() throws
   * ClassCastException.
   */
  @Override
  public HttpClient get() {
    return provideOkHttpClientApi(
        (Context) contextProvider.get(),
        (HttpInterceptor) loggingInterceptorProvider.get(),
        (ScanningInterceptor) scanningInterceptorProvider.get(),
        (CrashReporter) crashReporterProvider.get());
  }
}
