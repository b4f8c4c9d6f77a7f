package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The API's okhttp3.OkHttpClient, built from an HttpClientBuilder with its timeout as the read timeout. */
public final class HttpClient implements Call.Factory {
    private final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = builder.builder.readTimeout(builder.timeoutMillis, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
