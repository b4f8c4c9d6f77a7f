/*
 * Supplies a NetworkManager through a javax.inject Provider, built by the held AppModule around a
 * ConnectivityManager taken from another provider. The chain runs get(), then the static
 * provideNetworkManager, then the module, whose result passes through
 * Preconditions.checkNotNullFromProvides.
 */
package com.melvobex.scanning.app;

import android.net.ConnectivityManager;

import com.melvobex.scanning.util.NetworkManager;

import unnamed.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideNetworkManagerFactory implements Provider {
  private final AppModule module;

  private final Provider connectivityManagerProvider;

  private AppModule_ProvideNetworkManagerFactory(
      AppModule module, Provider connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkManager get() {
    // The raw provider's value is cast to ConnectivityManager; each get() fetches it again and the
    // module wraps it in a new NetworkManager.
    return provideNetworkManager(module, (ConnectivityManager) connectivityManagerProvider.get());
  }

  public static AppModule_ProvideNetworkManagerFactory create(
      AppModule module, Provider connectivityManagerProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, connectivityManagerProvider);
  }

  public static NetworkManager provideNetworkManager(
      AppModule instance, ConnectivityManager connectivityManager) {
    NetworkManager networkManager = instance.provideNetworkManager(connectivityManager);
    Preconditions.checkNotNullFromProvides(networkManager);
    return networkManager;
  }
}
