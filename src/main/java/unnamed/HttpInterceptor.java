package unnamed;

import okhttp3.Interceptor;

/** The type of the API client's network interceptor: an okhttp3.Interceptor. */
public interface HttpInterceptor extends Interceptor {
}
