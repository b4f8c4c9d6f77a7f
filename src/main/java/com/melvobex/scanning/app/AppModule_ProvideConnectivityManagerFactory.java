/*
 * Hands out ConnectivityManager instances through the javax.inject Provider interface. Each get()
 * asks contextProvider for a Context and passes it, with the module, to the static
 * provideConnectivityManager, which delegates to AppModule and refuses a null result.
 */
package com.melvobex.scanning.app;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Provider<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Instances come from create, which only pairs the module with the context provider; nothing is
   * resolved until get() runs.
   */
  private AppModule_ProvideConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below when AppModule
   * returns null, so a null never leaves here.
   */
  public static ConnectivityManager provideConnectivityManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
