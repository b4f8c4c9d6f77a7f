/*
 * Builds UserManager objects from eleven providers: the Android context, a Gson instance, the API
 * service, an event bus, a disk cache and six stores for tickets, sync status, stats, scans,
 * actions and logs. create captures the providers. get pulls one value from each and passes them
 * to newInstance, which calls the UserManager constructor with them in the same fixed order.
 * newInstance can also be used on its own when the values are already resolved.
 */
package com.melvobex.scanning.onboarding;

import android.content.Context;

import com.melvobex.scanning.action.ActionStore;
import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.cache.DiskCache;
import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.scan.ScanStore;
import com.melvobex.scanning.scan.StatsStore;
import com.melvobex.scanning.scan.SyncStatusStore;
import com.melvobex.scanning.ticket.TicketStore;

import unnamed.EventBus;
import com.google.gson.Gson;
import unnamed.Provider;

/**
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
public final class UserManager_Factory implements Provider<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<DiskCache> diskCacheProvider;

  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<SyncStatusStore> syncStatusStoreProvider;

  private final Provider<StatsStore> statsStoreProvider;

  private final Provider<ScanStore> scanStoreProvider;

  private final Provider<ActionStore> actionStoreProvider;

  private final Provider<LogStore> logStoreProvider;

  /**
   * Private; create is the only way to obtain a factory.
   */
  private UserManager_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<EventBus> busProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<SyncStatusStore> syncStatusStoreProvider,
      Provider<StatsStore> statsStoreProvider,
      Provider<ScanStore> scanStoreProvider,
      Provider<ActionStore> actionStoreProvider,
      Provider<LogStore> logStoreProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.syncStatusStoreProvider = syncStatusStoreProvider;
    this.statsStoreProvider = statsStoreProvider;
    this.scanStoreProvider = scanStoreProvider;
    this.actionStoreProvider = actionStoreProvider;
    this.logStoreProvider = logStoreProvider;
  }

  @Override
  public UserManager get() {
    // Every call asks all eleven providers again and constructs a new UserManager. get itself
    // never caches the result, so any reuse of one UserManager has to come from whatever wraps
    // this factory.
    return newInstance(
        contextProvider.get(),
        gsonProvider.get(),
        apiServiceProvider.get(),
        busProvider.get(),
        diskCacheProvider.get(),
        ticketStoreProvider.get(),
        syncStatusStoreProvider.get(),
        statsStoreProvider.get(),
        scanStoreProvider.get(),
        actionStoreProvider.get(),
        logStoreProvider.get());
  }

  /**
   * No null checks are done here; a null provider only fails later, with a NullPointerException,
   * when get calls it.
   */
  public static UserManager_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<EventBus> busProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<SyncStatusStore> syncStatusStoreProvider,
      Provider<StatsStore> statsStoreProvider,
      Provider<ScanStore> scanStoreProvider,
      Provider<ActionStore> actionStoreProvider,
      Provider<LogStore> logStoreProvider) {
    return new UserManager_Factory(
        contextProvider,
        gsonProvider,
        apiServiceProvider,
        busProvider,
        diskCacheProvider,
        ticketStoreProvider,
        syncStatusStoreProvider,
        statsStoreProvider,
        scanStoreProvider,
        actionStoreProvider,
        logStoreProvider);
  }

  /**
   * Arguments are passed to UserManager's constructor by position, so this list has to keep the
   * constructor's order and types.
   */
  public static UserManager newInstance(
      Context context,
      Gson gson,
      ApiService apiService,
      EventBus bus,
      DiskCache diskCache,
      TicketStore ticketStore,
      SyncStatusStore syncStatusStore,
      StatsStore statsStore,
      ScanStore scanStore,
      ActionStore actionStore,
      LogStore logStore) {
    return new UserManager(
        context,
        gson,
        apiService,
        bus,
        diskCache,
        ticketStore,
        syncStatusStore,
        statsStore,
        scanStore,
        actionStore,
        logStore);
  }
}
