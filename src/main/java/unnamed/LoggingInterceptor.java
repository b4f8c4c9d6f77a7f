package unnamed;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** The API client's network logging: OkHttp's HttpLoggingInterceptor at its default level, NONE. */
public final class LoggingInterceptor implements HttpInterceptor {
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    public LoggingInterceptor(byte tag) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
