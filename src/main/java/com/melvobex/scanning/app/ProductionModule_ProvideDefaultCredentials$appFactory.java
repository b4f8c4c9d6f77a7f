/*
 * Exposes ProductionModule.provideDefaultCredentials$app through InstanceProvider. create binds
 * one module instance. Each get goes through the static method, which calls the module and runs
 * Preconditions.checkNotNull on its result.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.onboarding.model.DefaultCredentials;

import unnamed.InstanceProvider;
import unnamed.Preconditions;

public final class ProductionModule_ProvideDefaultCredentials$appFactory
    implements InstanceProvider {
  private final ProductionModule module;

  private ProductionModule_ProvideDefaultCredentials$appFactory(ProductionModule module) {
    this.module = module;
  }

  public static ProductionModule_ProvideDefaultCredentials$appFactory create(
      ProductionModule module) {
    return new ProductionModule_ProvideDefaultCredentials$appFactory(module);
  }

  public static DefaultCredentials provideDefaultCredentials$app(
      ProductionModule instance) {
    DefaultCredentials provided = instance.provideDefaultCredentials$app();
    Preconditions.checkNotNull(provided);
    return provided;
  }

  /**
   * Nothing is cached, and the module constructs a fresh object per call, so each get yields a new
   * DefaultCredentials.
   */
  @Override
  public DefaultCredentials get() {
    return provideDefaultCredentials$app(module);
  }
}
