/*
 * Builds one Retrofit instance in the constructor. It uses the HTTP client as call factory and
 * adds a base URL, converter and call adapter factories, and a callback executor. Service
 * implementations are then handed out through create().
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The API's retrofit2.Retrofit, built with Retrofit.Builder from the parts RestModule assembles. */
public final class RestClient {
    private final Retrofit retrofit;

    public RestClient(HttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
                      List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .callFactory(client)
                .baseUrl(baseUrl)
                .callbackExecutor(callbackExecutor);
        // Factories are added in list order, and Retrofit consults them in the order they were
        // added, so the first factory that handles a type wins.
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        retrofit = builder.build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
