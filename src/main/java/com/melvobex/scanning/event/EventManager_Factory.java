package com.melvobex.scanning.event;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.cache.DiskCache;

import unnamed.EventBus;
import unnamed.vj0;

/**
 * Creates a new EventManager on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class EventManager_Factory implements vj0<EventManager> {
  private final vj0<Context> contextProvider;

  private final vj0<EventBus> busProvider;

  private final vj0<ApiService> serviceProvider;

  private final vj0<DiskCache> diskCacheProvider;

  private EventManager_Factory(
      vj0<Context> contextProvider,
      vj0<EventBus> busProvider,
      vj0<ApiService> serviceProvider,
      vj0<DiskCache> diskCacheProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public EventManager get() {
    return newInstance(
        contextProvider.get(), busProvider.get(), serviceProvider.get(), diskCacheProvider.get());
  }

  /**
   * The constructor is private, so factories are only built here.
   */
  public static EventManager_Factory create(
      vj0<Context> contextProvider,
      vj0<EventBus> busProvider,
      vj0<ApiService> serviceProvider,
      vj0<DiskCache> diskCacheProvider) {
    return new EventManager_Factory(contextProvider, busProvider, serviceProvider, diskCacheProvider);
  }

  /** Proxies {@link EventManager#EventManager(Context, EventBus, ApiService, DiskCache)}. */
  public static EventManager newInstance(Context context, EventBus bus,
      ApiService service, DiskCache cache) {
    return new EventManager(context, bus, service, cache);
  }
}
