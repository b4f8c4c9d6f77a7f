/*
 * Members injector that assigns EventsView's event manager, error handler and bus, calling each of
 * its three providers once per injection.
 */
package com.melvobex.scanning.event;

import com.melvobex.error.ErrorHandler;
import dagger.MembersInjector;
import unnamed.EventBus;
import javax.inject.Provider;

public final class EventsView_MembersInjector implements MembersInjector<EventsView> {
  private final Provider<EventManager> mEventManagerProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<EventBus> mBusProvider;

  private EventsView_MembersInjector(
      Provider<EventManager> mEventManagerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<EventBus> mBusProvider) {
    this.mEventManagerProvider = mEventManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(EventsView instance) {
    // Assigns the package-private fields directly, so those fields cannot become private or final.
    instance.mEventManager = mEventManagerProvider.get();
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<EventsView> create(
      Provider<EventManager> mEventManagerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<EventBus> mBusProvider) {
    return new EventsView_MembersInjector(mEventManagerProvider, mErrorHandlerProvider, mBusProvider);
  }

  /**
   * Each static setter assigns one field without using the providers; injectMembers does not call
   * them.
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
