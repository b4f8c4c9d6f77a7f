package com.melvobex.scanning.app;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;

import unnamed.BodyConverterFactory;
import unnamed.HttpClient;
import unnamed.InstanceProvider;
import unnamed.ProvisionChecks;

/**
 * Supplies ApiService by delegating to RestModule. The context, client and converter factory are
 * fetched afresh on every get().
 */
public final class RestModule_ProvideScanningServiceFactory implements InstanceProvider {
    private final RestModule module;

    private final InstanceProvider contextProvider;

    private final InstanceProvider okHttpClientProvider;

    private final InstanceProvider converterFactoryProvider;

    private RestModule_ProvideScanningServiceFactory(RestModule module,
                                                     InstanceProvider contextProvider,
                                                     InstanceProvider okHttpClientProvider,
                                                     InstanceProvider converterFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    public static RestModule_ProvideScanningServiceFactory create(RestModule module,
                                                                  InstanceProvider contextProvider,
                                                                  InstanceProvider okHttpClientProvider,
                                                                  InstanceProvider converterFactoryProvider) {
        return new RestModule_ProvideScanningServiceFactory(
                module, contextProvider, okHttpClientProvider, converterFactoryProvider);
    }

    /**
     * Static, so it can be called without a factory instance. Any base-URL or interface check
     * failure in RestModule throws before checkNotNull runs.
     */
    public static ApiService provideScanningService(
            RestModule instance,
            Context context,
            HttpClient okHttpClient,
            BodyConverterFactory converterFactory) {
        ApiService provided = instance.provideScanningService(context, okHttpClient, converterFactory);
        ProvisionChecks.checkNotNull(provided);
        return provided;
    }

    /**
     * Each call creates a new proxy. Callers that need one shared service must keep the result
     * themselves.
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
