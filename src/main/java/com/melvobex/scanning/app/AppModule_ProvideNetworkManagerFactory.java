package com.melvobex.scanning.app;

import android.net.ConnectivityManager;

import com.melvobex.scanning.util.NetworkManager;

import unnamed.Preconditions;
import unnamed.vj0;

public final class AppModule_ProvideNetworkManagerFactory implements vj0 {
  private final AppModule module;

  private final vj0 connectivityManagerProvider;

  private AppModule_ProvideNetworkManagerFactory(
      AppModule module, vj0 connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkManager get() {
    // The ConnectivityManager is taken from its provider on each get(), and a new NetworkManager
    // wraps it every time.
    return provideNetworkManager(module, (ConnectivityManager) connectivityManagerProvider.get());
  }

  public static AppModule_ProvideNetworkManagerFactory create(
      AppModule module, vj0 connectivityManagerProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, connectivityManagerProvider);
  }

  /**
   * Builds from an explicit ConnectivityManager, so it can be used without a factory instance or
   * provider.
   */
  public static NetworkManager provideNetworkManager(
      AppModule instance, ConnectivityManager connectivityManager) {
    NetworkManager networkManager = instance.provideNetworkManager(connectivityManager);
    Preconditions.d(networkManager);
    return networkManager;
  }
}
