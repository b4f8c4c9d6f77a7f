/*
 * javax.inject provider that builds a new RetrofitUtils on every get, pulling Gson from the
 * injected provider at call time rather than at construction.
 */
package com.melvobex.common;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class RetrofitUtils_Factory implements Provider<RetrofitUtils> {
  private final Provider<Gson> gsonProvider;

  public RetrofitUtils_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitUtils get() {
    return newInstance(gsonProvider.get());
  }

  public static RetrofitUtils_Factory create(Provider<Gson> gsonProvider) {
    return new RetrofitUtils_Factory(gsonProvider);
  }

  public static RetrofitUtils newInstance(Gson gson) {
    return new RetrofitUtils(gson);
  }
}
