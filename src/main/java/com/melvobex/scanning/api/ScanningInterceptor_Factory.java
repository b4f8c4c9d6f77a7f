/*
 * Builds a ScanningInterceptor on every get() call, taking the bus and crash reporter from the two
 * stored providers. The providers are raw types, so their results are only cast inside get(). A
 * provider that returns the wrong type therefore throws ClassCastException there and not in
 * create().
 */
package com.melvobex.scanning.api;

import com.melvobex.error.crash.CrashReporter;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ScanningInterceptor_Factory implements Provider {
    private final Provider busProvider;

    private final Provider crashReporterProvider;

    private ScanningInterceptor_Factory(Provider busProvider, Provider crashReporterProvider) {
        this.busProvider = busProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * No instance is cached: each call builds a new interceptor, and each new interceptor
     * registers itself on the bus.
     */
    @Override
    public ScanningInterceptor get() {
        return newInstance(
                (Bus) busProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    public static ScanningInterceptor_Factory create(
            Provider busProvider, Provider crashReporterProvider) {
        return new ScanningInterceptor_Factory(busProvider, crashReporterProvider);
    }

    /**
     * Builds an interceptor directly from ready objects without going through the providers.
     */
    public static ScanningInterceptor newInstance(Bus bus, CrashReporter crashReporter) {
        return new ScanningInterceptor(bus, crashReporter);
    }
}
