package com.melvobex.scanning.event;

import com.melvobex.error.ErrorHandler;
import unnamed.ab0;
import unnamed.EventBus;
import unnamed.vj0;

/**
 * Sets EventsView's package-private fields from providers. The fields cannot be private, since
 * they are assigned directly here.
 */
public final class EventsView_MembersInjector implements ab0<EventsView> {
  private final vj0<EventManager> mEventManagerProvider;

  private final vj0<ErrorHandler> mErrorHandlerProvider;

  private final vj0<EventBus> mBusProvider;

  private EventsView_MembersInjector(
      vj0<EventManager> mEventManagerProvider,
      vj0<ErrorHandler> mErrorHandlerProvider,
      vj0<EventBus> mBusProvider) {
    this.mEventManagerProvider = mEventManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(EventsView instance) {
    // Every injection calls each provider's get() again.
    instance.mEventManager = mEventManagerProvider.get();
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static ab0<EventsView> create(
      vj0<EventManager> mEventManagerProvider,
      vj0<ErrorHandler> mErrorHandlerProvider,
      vj0<EventBus> mBusProvider) {
    return new EventsView_MembersInjector(mEventManagerProvider, mErrorHandlerProvider, mBusProvider);
  }

  /**
   * These static setters assign one field at a time without needing the providers.
   */
  public static void injectMEventManager(EventsView instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMErrorHandler(EventsView instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMBus(EventsView instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
