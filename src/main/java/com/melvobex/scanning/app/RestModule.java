/*
 * Builds the networking stack for the scanning API. provideOkHttpClientApi makes the HTTP client,
 * first starting an asynchronous security-provider install when Play Services is present.
 * provideConverterFactory wraps Gson into a JSON body converter. provideScanningService joins that
 * client and converter into a RestClient and returns a dynamic proxy implementing ApiService. The
 * other two methods return a new logging interceptor and a new NtpTimeValidator, and no method
 * keeps state between calls.
 */
package com.melvobex.scanning.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.security.ProviderInstaller.ProviderInstallListener;
import com.google.gson.Gson;
import com.melvobex.error.crash.CrashReporter;
import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.ScanningInterceptor;
import com.melvobex.scanning.time.NtpTimeValidator;
import com.melvobex.scanning.time.TimeValidator;

import io.sentry.Sentry;
import io.sentry.event.Breadcrumb;
import io.sentry.event.BreadcrumbBuilder;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import unnamed.Assertions;
import unnamed.BodyConverterFactory;
import unnamed.DefaultFactories;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpInterceptor;
import unnamed.JsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.PlatformDefaults;
import unnamed.RestClient;
import unnamed.ServiceInvocationHandler;
import unnamed.StandardConverters;
import unnamed.Strings;

public final class RestModule {

    /**
     * Returns a proxy that hands every ApiService call to a ServiceInvocationHandler around the
     * assembled RestClient. The steps run in order: pick the base URL, confirm it ends in a slash,
     * assemble the converter and call-adapter lists, then confirm ApiService is a non-generic
     * interface. Each failed check goes to an Assertions helper followed by return null, and the
     * factory wrapper rejects a null result.
     */
    public ApiService provideScanningService(Context context, HttpClient okHttpClient, BodyConverterFactory converterFactory) {
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The scanning.server system property (host:port) points the API at a server over http.
        String server = System.getProperty("scanning.server");
        // Without the property a fixed https base is used. With it, the host:port value is wrapped
        // in the http scheme and given a trailing slash.
        HttpUrl baseUrl = HttpUrl.get(server == null ? "https://scanner-api.example/" : "http://" + server + "/");
        List pathSegments = baseUrl.pathSegments();
        // The base URL has to end with a slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            // These run only after the URL passes, so a bad base URL is reported before a null
            // client or converter.
            Objects.requireNonNull(okHttpClient, "client == null");
            Objects.requireNonNull(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            // The RxJava adapter is created with the io scheduler, so calls it adapts subscribe on
            // io threads by default.
            Scheduler scheduler = Schedulers.io();
            callAdapterFactories.add(RxJavaCallAdapterFactory.createWithScheduler(scheduler));
            Executor callbackExecutor = PlatformDefaults.callbackExecutor;
            DefaultFactories defaults = PlatformDefaults.builtInFactories;
            // The RxJava adapter is placed first and the platform defaults follow, so it sits
            // ahead of them in the list RestClient receives.
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = defaults.callAdapterFactories(callbackExecutor);
            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = defaults.converterFactories();
            int size = defaultConverterFactories.size();
            // Capacity counts the caller's converters, the one StandardConverters entry and the
            // defaults. With one caller converter and two defaults it is 1 + 1 + 2 = 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            // Resulting order is StandardConverters, then the JSON converter passed in, then the
            // platform defaults.
            allConverterFactories.add(new StandardConverters((byte) 0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // RestClient receives read-only views, so it cannot add to or remove from these lists.
            List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
            List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
            RestClient retrofit = new RestClient(okHttpClient, baseUrl, unmodifiableConverterFactories,
                    unmodifiableCallAdapterFactories, callbackExecutor);
            if (ApiService.class.isInterface()) {
                // Neither the service nor any interface it extends may declare type parameters
                ArrayDeque deque = new ArrayDeque<>(1);
                deque.add(ApiService.class);
                // Breadth-first walk: each interface dequeued is checked, then the interfaces it
                // extends are queued, so a generic super-interface anywhere up the chain is
                // caught. If ApiService extended a generic Foo, the message would name Foo's full
                // class name, followed by "which is an interface of" and ApiService's name.
                while (!deque.isEmpty()) {
                    Class candidate = (Class) deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                        builder.append(candidate.getName());
                        if (candidate != ApiService.class) {
                            builder.append(" which is an interface of ");
                            builder.append(ApiService.class.getName());
                        }
                        String message = builder.toString();
                        throw new IllegalArgumentException(message);
                    }
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                // The proxy uses ApiService's own class loader and implements only that one
                // interface.
                return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                        new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit));
            }
            // Reached only when ApiService is not an interface.
            Assertions.throwIllegalArgument("API declarations must be interfaces.");
            return null;
        }
        Assertions.throwIllegalArgument("baseUrl must end in /: " + baseUrl);
        return null;
    }

    /**
     * Wraps the given Gson in a JsonConverterFactory. A null Gson is sent to
     * Assertions.throwNullPointer with the message gson == null, and null is returned if that call
     * comes back.
     */
    public static BodyConverterFactory provideConverterFactory(Gson gson) {
        if (gson == null) {
            Assertions.throwNullPointer("gson == null");
            return null;
        }
        return new JsonConverterFactory(gson);
    }

    /**
     * When Play Services reports SUCCESS for the required version, this starts an asynchronous
     * security-provider install, which Play Services allows only on the main thread, so in that
     * case this method must run there. The client is built without waiting for the install to
     * finish. Without Play Services the install is skipped and only the client is built.
     */
    public static HttpClient provideOkHttpClientApi(final Context context, HttpInterceptor loggingInterceptor, ScanningInterceptor scanningInterceptor, final CrashReporter crashReporter) {
        // Install the security provider only when Play Services is available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            ProviderInstallListener listener = new ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {

                }

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                    String message = Strings.withPrefix(errorCode, "ProviderInstaller failed to install with error ");
                    BreadcrumbBuilder breadcrumb = new BreadcrumbBuilder();
                    breadcrumb.setMessage(message);
                    breadcrumb.setCategory("misc");
                    breadcrumb.setType(Breadcrumb.Type.DEFAULT);
                    Sentry.record(breadcrumb.build());
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    Intent resolutionIntent = googleApiAvailability.getErrorResolutionIntent(context, errorCode, "n");
                    googleApiAvailability.showErrorNotification(context, new ConnectionResult(errorCode,
                            resolutionIntent == null ? null : PendingIntent.getActivity(context, 0, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
                }
            };
            Preconditions.checkNotNull(context, "Context must not be null");
            // Checked after the listener is made but before the install starts. Off the main
            // thread Assertions.throwIllegalState is called and, if it returns, null is returned,
            // which the factory's checkNotNull rejects.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Assertions.throwIllegalState("Must be called on the UI thread");
                return null;
            } else {
                ProviderInstaller.installIfNeededAsync(context, listener);
            }
        }

        HttpClientBuilder builder = new HttpClientBuilder();
        // The scanning interceptor goes in the interceptors list and the logging interceptor in
        // networkInterceptors. A timeoutMillis of 30000 is 30 seconds.
        builder.interceptors.add(scanningInterceptor);
        builder.networkInterceptors.add(loggingInterceptor);
        builder.timeoutMillis = 30000;
        return new HttpClient(builder);
    }

    public static HttpInterceptor provideLoggingInterceptor() {
        // A new interceptor is made on every call, always with the same fixed byte argument.
        return new LoggingInterceptor((byte) 4);
    }

    /**
     * Returns a new NtpTimeValidator on each call as the TimeValidator.
     */
    public TimeValidator provideTimeValidator() {
        return new NtpTimeValidator();
    }
}
