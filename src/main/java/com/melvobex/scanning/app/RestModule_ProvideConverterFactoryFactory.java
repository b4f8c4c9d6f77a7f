package com.melvobex.scanning.app;

import unnamed.BodyConverterFactory;
import unnamed.InstanceProvider;
import unnamed.JsonMapper;
import unnamed.ProvisionChecks;

/**
 * Supplies the JSON BodyConverterFactory from the JsonMapper given by gsonProvider.
 */
public final class RestModule_ProvideConverterFactoryFactory implements InstanceProvider {
  private final InstanceProvider gsonProvider;

  private RestModule_ProvideConverterFactoryFactory(InstanceProvider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static RestModule_ProvideConverterFactoryFactory create(InstanceProvider gsonProvider) {
    return new RestModule_ProvideConverterFactoryFactory(gsonProvider);
  }

  /**
   * Static, so it can be called without a factory instance. A null mapper fails inside RestModule
   * before checkNotNull is reached.
   */
  public static BodyConverterFactory provideConverterFactory(JsonMapper gson) {
    BodyConverterFactory provided = RestModule.provideConverterFactory(gson);
    ProvisionChecks.checkNotNull(provided);
    return provided;
  }

  @Override
  public BodyConverterFactory get() {
    return provideConverterFactory((JsonMapper) gsonProvider.get());
  }
}
