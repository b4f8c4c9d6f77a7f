/*
 * Provider that calls each of its four providers' get on every get call and passes the results to
 * newInstance, which constructs a new EventManager each time.
 */
package com.melvobex.scanning.event;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.cache.DiskCache;

import unnamed.EventBus;
import javax.inject.Provider;

public final class EventManager_Factory implements Provider<EventManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ApiService> serviceProvider;

  private final Provider<DiskCache> diskCacheProvider;

  private EventManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<ApiService> serviceProvider,
      Provider<DiskCache> diskCacheProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public EventManager get() {
    // Each EventManager built here starts its own disk cache read in its constructor.
    return newInstance(
        contextProvider.get(), busProvider.get(), serviceProvider.get(), diskCacheProvider.get());
  }

  /**
   * This is the only way to obtain a factory because the constructor is private; it stores the
   * providers without calling them.
   */
  public static EventManager_Factory create(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<ApiService> serviceProvider,
      Provider<DiskCache> diskCacheProvider) {
    return new EventManager_Factory(contextProvider, busProvider, serviceProvider, diskCacheProvider);
  }

  /** Proxies {@link EventManager#EventManager(Context, EventBus, ApiService, DiskCache)}. */
  public static EventManager newInstance(Context context, EventBus bus,
      ApiService service, DiskCache cache) {
    return new EventManager(context, bus, service, cache);
  }
}
