/*
 * Each get reads a Gson from gsonProvider and passes it to the static
 * RestModule.provideConverterFactory, so no RestModule instance is kept. The result is then
 * checked by Dagger's Preconditions.checkNotNull, which throws NullPointerException on null.
 */
package com.melvobex.scanning.app;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.BodyConverterFactory;

/**
 * Supplies the JSON BodyConverterFactory from the Gson given by gsonProvider.
 */
public final class RestModule_ProvideConverterFactoryFactory implements Provider {
  private final Provider gsonProvider;

  private RestModule_ProvideConverterFactoryFactory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static RestModule_ProvideConverterFactoryFactory create(Provider gsonProvider) {
    return new RestModule_ProvideConverterFactoryFactory(gsonProvider);
  }

  public static BodyConverterFactory provideConverterFactory(Gson gson) {
    BodyConverterFactory provided = RestModule.provideConverterFactory(gson);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public BodyConverterFactory get() {
    return provideConverterFactory((Gson) gsonProvider.get());
  }
}
