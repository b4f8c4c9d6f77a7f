/*
 * Adapts RestModule.provideScanningService, an instance method, to javax.inject Provider, so
 * unlike the static RestModule factories it keeps the RestModule given to create. Each get pulls
 * the Context, HTTP client and body converter factory, casts them, and lets the module build the
 * ApiService proxy. The static provideScanningService then applies Dagger's checkNotNull, so a
 * null return from any failed check in the module becomes a NullPointerException here.
 */
package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.BodyConverterFactory;
import unnamed.HttpClient;

public final class RestModule_ProvideScanningServiceFactory implements Provider {
    private final RestModule module;

    private final Provider contextProvider;

    private final Provider okHttpClientProvider;

    private final Provider converterFactoryProvider;

    private RestModule_ProvideScanningServiceFactory(RestModule module,
                                                     Provider contextProvider,
                                                     Provider okHttpClientProvider,
                                                     Provider converterFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    public static RestModule_ProvideScanningServiceFactory create(RestModule module,
                                                                  Provider contextProvider,
                                                                  Provider okHttpClientProvider,
                                                                  Provider converterFactoryProvider) {
        return new RestModule_ProvideScanningServiceFactory(
                module, contextProvider, okHttpClientProvider, converterFactoryProvider);
    }

    public static ApiService provideScanningService(
            RestModule instance,
            Context context,
            HttpClient okHttpClient,
            BodyConverterFactory converterFactory) {
        ApiService provided = instance.provideScanningService(context, okHttpClient, converterFactory);
        Preconditions.checkNotNull(provided);
        return provided;
    }

    /**
     * Nothing is cached: every get builds a new RestClient and proxy from freshly pulled
     * dependencies, so a shared ApiService means keeping the returned object.
     */
    @Override
    public ApiService get() {
        return provideScanningService(
                module,
                (Context) contextProvider.get(),
                (HttpClient) okHttpClientProvider.get(),
                (BodyConverterFactory) converterFactoryProvider.get());
    }
}
