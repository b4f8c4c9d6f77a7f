package unnamed;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The API client's okhttp3.OkHttpClient.Builder: its interceptor lists and one timeout in milliseconds. */
public final class HttpClientBuilder {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public final List<Interceptor> interceptors = builder.interceptors();

    public final List<Interceptor> networkInterceptors = builder.networkInterceptors();

    public int timeoutMillis;
}
