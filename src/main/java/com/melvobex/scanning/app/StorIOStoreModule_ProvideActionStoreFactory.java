/*
 * Supplies an ActionStore as an InstanceProvider. create binds the StorIOStoreModule and the
 * SQLiteOpenHelper provider. Each get takes a helper from that provider and has the module wrap it
 * in a new StorioActionStore. The result is checked with Preconditions.checkNotNull before being
 * returned.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.action.ActionStore;

import unnamed.InstanceProvider;
import unnamed.Preconditions;

public final class StorIOStoreModule_ProvideActionStoreFactory
    implements InstanceProvider {
  private final StorIOStoreModule module;

  private final InstanceProvider sqliteOpenHelperProvider;

  private StorIOStoreModule_ProvideActionStoreFactory(
      StorIOStoreModule module, InstanceProvider sqliteOpenHelperProvider) {
    this.module = module;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  public static StorIOStoreModule_ProvideActionStoreFactory create(
      StorIOStoreModule module, InstanceProvider sqliteOpenHelperProvider) {
    return new StorIOStoreModule_ProvideActionStoreFactory(module, sqliteOpenHelperProvider);
  }

  public static ActionStore provideActionStore(
      StorIOStoreModule instance, SQLiteOpenHelper sqLiteOpenHelper) {
    ActionStore provided = instance.provideActionStore(sqLiteOpenHelper);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  /**
   * The helper is fetched on each call, so the store uses whichever helper the upstream provider
   * hands out at that moment.
   */
  @Override
  public ActionStore get() {
    return provideActionStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
  }
}
