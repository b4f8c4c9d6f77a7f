/*
 * Supplies BarcodeProcessor instances. create stores a TicketStore provider, and each get call
 * fetches a store from it and builds a processor through newInstance.
 */
package com.melvobex.scanning.scan;

import com.melvobex.scanning.ticket.TicketStore;

import unnamed.Provider;

public final class BarcodeProcessor_Factory implements Provider<BarcodeProcessor> {
  private final Provider<TicketStore> mTicketStoreProvider;

  private BarcodeProcessor_Factory(Provider<TicketStore> mTicketStoreProvider) {
    this.mTicketStoreProvider = mTicketStoreProvider;
  }

  @Override
  public BarcodeProcessor get() {
    // Nothing is cached here, so every call yields a fresh processor.
    return newInstance(mTicketStoreProvider.get());
  }

  public static BarcodeProcessor_Factory create(Provider<TicketStore> mTicketStoreProvider) {
    return new BarcodeProcessor_Factory(mTicketStoreProvider);
  }

  public static BarcodeProcessor newInstance(TicketStore mTicketStore) {
    return new BarcodeProcessor(mTicketStore);
  }
}
