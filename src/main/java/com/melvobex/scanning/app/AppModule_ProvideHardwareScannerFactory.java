/*
 * Supplies the HardwareScanner chosen by AppModule through a javax.inject Provider, fetching a
 * Context from contextProvider on each get() and passing it with the held module to the static
 * provideHardwareScanner.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.scan.hardware.HardwareScanner;

import unnamed.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideHardwareScannerFactory implements Provider {
  private final AppModule module;

  private final Provider contextProvider;

  private AppModule_ProvideHardwareScannerFactory(
      AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HardwareScanner get() {
    return provideHardwareScanner(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideHardwareScannerFactory create(
      AppModule module, Provider contextProvider) {
    return new AppModule_ProvideHardwareScannerFactory(module, contextProvider);
  }

  public static HardwareScanner provideHardwareScanner(AppModule instance, Context context) {
    // The module re-checks Datalogic availability on every call, so each get() builds a new
    // scanner object; the result then goes through Preconditions.checkNotNullFromProvides.
    HardwareScanner scanner = instance.provideHardwareScanner(context);
    Preconditions.checkNotNullFromProvides(scanner);
    return scanner;
  }
}
