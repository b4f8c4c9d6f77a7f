/*
 * Provider that builds a new ActionManager on every get, taking the store from the wrapped
 * provider; newInstance builds one directly from an ActionStore.
 */
package com.melvobex.scanning.action;

import unnamed.Provider;

public final class ActionManager_Factory implements Provider {
  private final Provider actionStoreProvider;

  private ActionManager_Factory(Provider provider) {
    this.actionStoreProvider = provider;
  }

  public static ActionManager_Factory create(Provider provider) {
    return new ActionManager_Factory(provider);
  }

  public static ActionManager newInstance(ActionStore actionStore) {
    return new ActionManager(actionStore);
  }

  @Override // unnamed.Provider
  public ActionManager get() {
    return newInstance((ActionStore) this.actionStoreProvider.get());
  }
}
