/*
 * javax.inject provider that creates a fresh ErrorHandler on each get, resolving the network
 * manager and crash reporter from their providers at that moment, so each call receives whatever
 * instances those providers hand out. create wraps the providers, and newInstance builds an
 * ErrorHandler directly from already resolved dependencies.
 */
package com.melvobex.error;

import com.melvobex.error.crash.CrashReporter;
import com.melvobex.scanning.util.NetworkManager;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Provider<ErrorHandler> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ErrorHandler_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(networkManagerProvider.get(), crashReporterProvider.get());
  }

  public static ErrorHandler_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ErrorHandler_Factory(networkManagerProvider, crashReporterProvider);
  }

  public static ErrorHandler newInstance(NetworkManager networkManager,
      CrashReporter crashReporter) {
    return new ErrorHandler(networkManager, crashReporter);
  }
}
