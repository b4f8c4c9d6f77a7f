/*
 * Adds a fixed User-Agent to every outgoing request, and adds an authentication cookie while a
 * token is held, then records each unsuccessful response as a Sentry breadcrumb. The token is kept
 * in a mutable field. TokenChangedEvent sets it and LogoutEvent clears it, and both events arrive
 * over the Otto bus that the constructor registers with. Requests made before a token arrives go
 * out without a cookie. Before logging, the URL is split into a base, a query and a fragment, and
 * any user info in the authority is replaced with placeholders.
 */
package com.melvobex.scanning.api;

import com.melvobex.error.crash.CrashReporter;
import com.melvobex.scanning.onboarding.event.LogoutEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.sentry.Sentry;
import io.sentry.event.Breadcrumb;
import io.sentry.event.BreadcrumbBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ScanningInterceptor implements Interceptor {

    /**
     * The CrashReporter
     */
    private final CrashReporter crashReporter;

    /**
     * The cookie to use for authentication
     */
    private String cookie;

    /**
     * Registering here means the instance receives token and logout events as soon as it is built.
     */
    public ScanningInterceptor(Bus bus, CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
        bus.register(this);
    }

    public final static Companion Companion = new Companion();

    /**
     * No format arguments are given, so the result is exactly the literal text.
     */
    private final static String HEADER_USER_AGENT = String.format(Locale.US,
            "Example Scanclient Android 7.1.262631754 (262631754)", new Object[0]);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("User-Agent", HEADER_USER_AGENT);
        // The field is read once, so the null check and the header both use the same value even if
        // an event replaces the field during the call.
        String cookie = this.cookie;

        if (cookie != null) {
            // A token abc produces the header Cookie: tmauth=abc; header() replaces any Cookie
            // value already on the request.
            String authHeader = "tmauth=".concat(cookie);
            requestBuilder.header("Cookie", authHeader);
        }

        Response response = chain.proceed(requestBuilder.build());
        // OkHttp counts only codes 200 to 299 as successful, so every other code adds a
        // breadcrumb; the response is returned unchanged in both cases.
        if (!response.isSuccessful()) {
            int statusCode = response.code();
            String method = request.method();
            String url = request.url().toString();

            Integer statusCodeObject = statusCode;
            BreadcrumbBuilder breadcrumb = new BreadcrumbBuilder();

            String[] urlDetails;
            try {
                URI uri = new URI(url);
                if (uri.isAbsolute()) {
                    // Rejects absolute URIs that are not valid URLs
                    uri.toURL();
                }
                // Missing parts become empty strings, so the concatenation below never inserts the
                // text null.
                String scheme = uri.getScheme() == null ? "" : uri.getScheme() + "://";
                String authority = uri.getRawAuthority() == null ? "" : uri.getRawAuthority();
                String path = uri.getRawPath() == null ? "" : uri.getRawPath();
                String rawQuery = uri.getRawQuery();
                String rawFragment = uri.getRawFragment();

                // Hide user credentials in the authority
                if (authority.contains("@")) {
                    // Only the text before the first @ is checked for a colon. user:pw@host
                    // becomes [Filtered]:[Filtered]@host, user@host becomes [Filtered]@host, and
                    // @host becomes [Filtered]@host.
                    if (authority.startsWith("@")) {
                        authority = "[Filtered]".concat(authority);
                    } else {
                        authority = (authority.substring(0, authority.indexOf('@')).contains(":")
                                ? "[Filtered]:[Filtered]" : "[Filtered]")
                                .concat(authority.substring(authority.indexOf('@')));
                    }
                }
                // The query and the fragment stay out of the base URL and are logged as separate
                // fields.
                String strippedUrl = scheme + authority + path;
                urlDetails = new String[]{strippedUrl, rawQuery, rawFragment};
            } catch (Exception e) {
                // If parsing fails, all three parts stay null, so the breadcrumb has no url, query
                // or fragment data.
                urlDetails = new String[3];
            }

            breadcrumb.setType(Breadcrumb.Type.HTTP);
            breadcrumb.setCategory("http");
            String strippedUrl = urlDetails[0];
            if (strippedUrl != null) {
                breadcrumb.withData("url", strippedUrl);
            }
            breadcrumb.withData("method", method.toUpperCase(Locale.ROOT));
            String query = urlDetails[1];
            if (query != null) {
                breadcrumb.withData("http.query", query);
            }
            String fragment = urlDetails[2];
            if (fragment != null) {
                breadcrumb.withData("http.fragment", fragment);
            }
            breadcrumb.withData("status_code", statusCodeObject.toString());

            Breadcrumb.Level level = null;
            // A 4xx code gives WARNING and a 5xx code gives ERROR; any other unsuccessful code,
            // such as 302, leaves the level null.
            if (statusCode >= 400 && statusCode <= 499) {
                level = Breadcrumb.Level.WARNING;
            } else {
                if (statusCode >= 500 && statusCode <= 599) {
                    level = Breadcrumb.Level.ERROR;
                }
            }
            breadcrumb.setLevel(level);
            breadcrumb.setMessage(statusCode + " " + method + " " + url);
            // This replaces the "http" category set earlier, so the recorded breadcrumb is filed
            // under api.
            breadcrumb.setCategory("api");
            Sentry.record(breadcrumb.build());
        }

        return response;
    }

    @Subscribe
    public final void onLogout(LogoutEvent event) {
        // Later requests carry no Cookie header until a new token event arrives.
        cookie = null;
    }

    @Subscribe

    public final void onTokenChanged(TokenChangedEvent event) {
        // An event that carries a null token also stops the cookie from being sent.
        cookie = event.getToken();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
