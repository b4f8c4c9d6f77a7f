/*
 * Supplies a DiskCache through a javax.inject Provider by calling the held AppModule's
 * provideDiskCache with a Context and Gson fetched from two other providers. Both dependencies are
 * fetched on every get() before the module is called, and the cache goes through
 * Preconditions.checkNotNullFromProvides.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.cache.DiskCache;

import com.google.gson.Gson;
import unnamed.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDiskCacheFactory implements Provider {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider gsonProvider;

  private AppModule_ProvideDiskCacheFactory(
      AppModule module, Provider contextProvider, Provider gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DiskCache get() {
    // Raw providers mean the casts decide types at run time; swapping contextProvider and
    // gsonProvider in create would fail here with ClassCastException.
    return provideDiskCache(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideDiskCacheFactory create(
      AppModule module, Provider contextProvider, Provider gsonProvider) {
    return new AppModule_ProvideDiskCacheFactory(module, contextProvider, gsonProvider);
  }

  public static DiskCache provideDiskCache(AppModule instance, Context context, Gson gson) {
    DiskCache cache = instance.provideDiskCache(context, gson);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
