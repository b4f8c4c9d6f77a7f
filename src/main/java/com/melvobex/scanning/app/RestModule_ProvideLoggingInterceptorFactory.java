/*
 * Provides the logging interceptor through one shared factory object. create returns the single
 * instance held by InstanceHolder, while each get still calls RestModule.provideLoggingInterceptor
 * for a new interceptor and null-checks it.
 */
package com.melvobex.scanning.app;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.HttpInterceptor;

public final class RestModule_ProvideLoggingInterceptorFactory implements Provider {
  public static RestModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpInterceptor provideLoggingInterceptor() {
    HttpInterceptor provided = RestModule.provideLoggingInterceptor();
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public HttpInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which happens on the
   * first create call.
   */
  public static final class InstanceHolder {
    static final RestModule_ProvideLoggingInterceptorFactory INSTANCE =
        new RestModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
