/*
 * Wraps AppModule.provideBus as a javax.inject Provider; get() delegates to the static provideBus,
 * which passes the bus through Preconditions.checkNotNullFromProvides. Each get() yields a new
 * MainThreadBus, since the module builds one per call.
 */
package com.melvobex.scanning.app;

import unnamed.EventBus;
import unnamed.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBusFactory implements Provider {
  private final AppModule module;

  private AppModule_ProvideBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideBus(module);
  }

  public static AppModule_ProvideBusFactory create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }

  public static EventBus provideBus(AppModule instance) {
    EventBus bus = instance.provideBus();
    Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }
}
