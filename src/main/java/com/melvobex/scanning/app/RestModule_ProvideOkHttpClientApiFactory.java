/*
 * Turns RestModule.provideOkHttpClientApi into a javax.inject Provider. create stores four
 * upstream providers. Each get pulls the Context, logging interceptor, scanning interceptor and
 * crash reporter in that order, casts them, and passes them to the static provideOkHttpClientApi,
 * which calls the module and applies Dagger's checkNotNull. With Play Services available, get has
 * to run on the main thread; if the module returns null off that thread, checkNotNull throws
 * NullPointerException.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.error.crash.CrashReporter;
import com.melvobex.scanning.api.ScanningInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.HttpClient;
import unnamed.HttpInterceptor;

public final class RestModule_ProvideOkHttpClientApiFactory implements Provider {
  private final Provider contextProvider;

  private final Provider loggingInterceptorProvider;

  private final Provider scanningInterceptorProvider;

  private final Provider crashReporterProvider;

  private RestModule_ProvideOkHttpClientApiFactory(
      Provider contextProvider,
      Provider loggingInterceptorProvider,
      Provider scanningInterceptorProvider,
      Provider crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.scanningInterceptorProvider = scanningInterceptorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static RestModule_ProvideOkHttpClientApiFactory create(
      Provider contextProvider,
      Provider loggingInterceptorProvider,
      Provider scanningInterceptorProvider,
      Provider crashReporterProvider) {
    return new RestModule_ProvideOkHttpClientApiFactory(
        contextProvider,
        loggingInterceptorProvider,
        scanningInterceptorProvider,
        crashReporterProvider);
  }

  /**
   * Static route for callers already holding the four values. The RestModule method is static, so
   * no module instance is involved.
   */
  public static HttpClient provideOkHttpClientApi(
      Context context,
      HttpInterceptor loggingInterceptor,
      ScanningInterceptor scanningInterceptor,
      CrashReporter crashReporter) {
    HttpClient provided =
        RestModule.provideOkHttpClientApi(
            context, loggingInterceptor, scanningInterceptor, crashReporter);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public HttpClient get() {
    return provideOkHttpClientApi(
        (Context) contextProvider.get(),
        (HttpInterceptor) loggingInterceptorProvider.get(),
        (ScanningInterceptor) scanningInterceptorProvider.get(),
        (CrashReporter) crashReporterProvider.get());
  }
}
