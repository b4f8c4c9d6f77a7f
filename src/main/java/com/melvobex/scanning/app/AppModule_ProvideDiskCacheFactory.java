package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.cache.DiskCache;

import com.google.gson.Gson;
import unnamed.Preconditions;
import unnamed.vj0;

public final class AppModule_ProvideDiskCacheFactory implements vj0 {
  private final AppModule module;

  private final vj0 contextProvider;

  private final vj0 gsonProvider;

  private AppModule_ProvideDiskCacheFactory(
      AppModule module, vj0 contextProvider, vj0 gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DiskCache get() {
    // Context and Gson are fetched from their providers on every get(), and each call builds a new
    // DiskCache through the module.
    return provideDiskCache(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideDiskCacheFactory create(
      AppModule module, vj0 contextProvider, vj0 gsonProvider) {
    return new AppModule_ProvideDiskCacheFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Usable without a factory instance when the module, context and gson are already at hand.
   */
  public static DiskCache provideDiskCache(AppModule instance, Context context, Gson gson) {
    DiskCache cache = instance.provideDiskCache(context, gson);
    Preconditions.d(cache);
    return cache;
  }
}
