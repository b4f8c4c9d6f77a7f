/*
 * Builds a LogStore on demand. create captures the module and the SQLiteOpenHelper provider. get
 * casts a helper from that provider and calls StorIOStoreModule.provideLogStore through the static
 * method, which runs Preconditions.checkNotNull on the new StorioLogStore before returning it.
 */
package com.melvobex.scanning.app;

import android.database.sqlite.SQLiteOpenHelper;

import com.melvobex.scanning.log.LogStore;

import unnamed.InstanceProvider;
import unnamed.Preconditions;

public final class StorIOStoreModule_ProvideLogStoreFactory
    implements InstanceProvider {
  private final StorIOStoreModule module;

  private final InstanceProvider sqliteOpenHelperProvider;

  private StorIOStoreModule_ProvideLogStoreFactory(
      StorIOStoreModule module, InstanceProvider sqliteOpenHelperProvider) {
    this.module = module;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  public static StorIOStoreModule_ProvideLogStoreFactory create(
      StorIOStoreModule module, InstanceProvider sqliteOpenHelperProvider) {
    return new StorIOStoreModule_ProvideLogStoreFactory(module, sqliteOpenHelperProvider);
  }

  /**
   * Static route for callers already holding a module and helper, so the provider is bypassed.
   */
  public static LogStore provideLogStore(
      StorIOStoreModule instance, SQLiteOpenHelper sqLiteOpenHelper) {
    LogStore provided = instance.provideLogStore(sqLiteOpenHelper);
    Preconditions.checkNotNull(provided);
    return provided;
  }

  @Override
  public LogStore get() {
    return provideLogStore(module, (SQLiteOpenHelper) sqliteOpenHelperProvider.get());
  }
}
