package com.melvobex.scanning.api;

import com.melvobex.scanning.onboarding.event.LogoutEvent;

import io.sentry.g;
import io.sentry.n;
import io.sentry.p5;
import io.sentry.q0;
import io.sentry.q4;
import io.sentry.util.c;

import java.net.URI;
import java.util.Locale;

import unnamed.Chain;
import unnamed.CrashReporter;
import unnamed.EventBus;
import unnamed.HeadersBuilder;
import unnamed.HttpResponse;
import unnamed.HttpUrl;
import unnamed.Interceptor;
import unnamed.QueryHelper;
import unnamed.RealChain;
import unnamed.Request;
import unnamed.Subscribe;

/**
 * Adds the user agent and the session cookie to every request. A non-successful response is
 * recorded as a breadcrumb and still returned unchanged.
 */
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
     * Registers on the bus here, so later token and logout events change the cookie for all
     * following requests.
     */
    public ScanningInterceptor(EventBus bus, CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
        bus.register(this);
    }

    public final static Companion Companion = new Companion();

    private final static String HEADER_USER_AGENT = String.format(Locale.US,
            "Example Scanclient Android 7.1.262631754 (262631754)", new Object[0]);

    @Override
    public HttpResponse intercept(Chain chain) {
        RealChain realChain = (RealChain) chain;

        Request request = realChain.request;

        QueryHelper queryHelper = request.newBuilder();
        ((HeadersBuilder) queryHelper.headers).set("User-Agent", HEADER_USER_AGENT);
        // Read once into a local so the null check and the header both use the same value, even if
        // an event replaces the field in between.
        String cookie = this.cookie;

        if (cookie != null) {
            // Sent as tmauth=<token>. With no token the request goes out with no Cookie header.
            String authHeader = "tmauth=".concat(cookie);
            ((HeadersBuilder) queryHelper.headers).set("Cookie", authHeader);
        }

        // Failed responses are only recorded, never turned into errors; the caller gets the
        // response either way.
        HttpResponse response = realChain.proceed(new Request(queryHelper));
        if (!response.successful) {
            int statusCode = response.code;
            String method = (String) request.method;
            String url = ((HttpUrl) request.url).url;

            Integer statusCodeObject = statusCode;
            g breadcrumb = new g();

            // The query and fragment are split off and credentials in the authority are masked.
            // Any parse failure leaves all three parts null.
            n urlDetails;
            try {
                URI uri = new URI(url);
                if (uri.isAbsolute()) {
                    // Rejects absolute URIs that are not valid URLs
                    uri.toURL();
                }
                String scheme = uri.getScheme() == null ? "" : uri.getScheme() + "://";
                String authority = uri.getRawAuthority() == null ? "" : uri.getRawAuthority();
                String path = uri.getRawPath() == null ? "" : uri.getRawPath();
                String rawQuery = uri.getRawQuery();
                String rawFragment = uri.getRawFragment();

                // Hide user credentials in the authority
                if (authority.contains("@")) {
                    // Examples: user:pw@host becomes [Filtered]:[Filtered]@host, user@host becomes
                    // [Filtered]@host, and @host becomes [Filtered]@host.
                    if (authority.startsWith("@")) {
                        authority = "[Filtered]".concat(authority);
                    } else {
                        authority = (authority.substring(0, authority.indexOf('@')).contains(":")
                                ? "[Filtered]:[Filtered]" : "[Filtered]")
                                .concat(authority.substring(authority.indexOf('@')));
                    }
                }
                // The query and fragment are left out of this string and passed separately.
                String strippedUrl = scheme + authority + path;
                urlDetails = new n(strippedUrl, rawQuery, rawFragment, (byte) 4);
            } catch (Exception e) {
                urlDetails = new n(null, null, null, (byte) 4);
            }

            breadcrumb.h = "http";
            breadcrumb.j = "http";
            String strippedUrl = (String) urlDetails.b_2;
            if (strippedUrl != null) {
                breadcrumb.c(strippedUrl, "url");
            }
            breadcrumb.c(method.toUpperCase(Locale.ROOT), "method");
            String query = (String) urlDetails.c_2;
            if (query != null) {
                breadcrumb.c(query, "http.query");
            }
            String fragment = (String) urlDetails.d;
            if (fragment != null) {
                breadcrumb.c(fragment, "http.fragment");
            }
            breadcrumb.c(statusCodeObject, "status_code");

            p5 level = null;
            q0 clientErrors = c.a;
            // Both bounds are inclusive. A status in neither range leaves the level null.
            if (statusCode >= clientErrors.a && statusCode <= clientErrors.b) {
                level = p5.WARNING;
            } else {
                q0 serverErrors = c.b;
                if (statusCode >= serverErrors.a && statusCode <= serverErrors.b) {
                    level = p5.ERROR;
                }
            }
            breadcrumb.l = level;
            breadcrumb.g = statusCode + " " + method + " " + url;
            breadcrumb.j = "api";
            q4.b().q(breadcrumb);
        }

        return response;
    }

    @Subscribe
    public final void onLogout(LogoutEvent event) {
        // Later requests go out with no Cookie header.
        cookie = null;
    }

    @Subscribe

    public final void onTokenChanged(TokenChangedEvent event) {
        // Replaces the cookie for all later requests. A null token has the same effect as logout.
        cookie = event.getToken();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
