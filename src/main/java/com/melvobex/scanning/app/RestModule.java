package com.melvobex.scanning.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.ScanningInterceptor;
import com.melvobex.scanning.time.NtpTimeValidator;
import com.melvobex.scanning.time.TimeValidator;

import io.sentry.g;
import io.sentry.q4;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import unnamed.Assertions;
import unnamed.BodyConverterFactory;
import unnamed.CallbackExecutor;
import unnamed.Checks;
import unnamed.CrashReporter;
import unnamed.DefaultFactories;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpInterceptor;
import unnamed.HttpUtil;
import unnamed.JsonConverterFactory;
import unnamed.JsonMapper;
import unnamed.LoggingInterceptor;
import unnamed.ParsedUrl;
import unnamed.PlatformDefaults;
import unnamed.PlayServicesAvailability;
import unnamed.PlayServicesAvailabilityBase;
import unnamed.ProviderInstallListener;
import unnamed.ProviderInstallTask;
import unnamed.ReactiveCallAdapterFactory;
import unnamed.RestClient;
import unnamed.SchedulerSource;
import unnamed.SecurityProviderInstaller;
import unnamed.ServiceInvocationHandler;
import unnamed.StandardConverters;
import unnamed.Strings;
import unnamed.SyncDispatcher;
import unnamed.TaskScheduler;
import unnamed.UrlBuilder;

public final class RestModule {

    /**
     * Builds the ApiService proxy for the fixed base URL. Any failed check throws before a proxy
     * exists.
     */
    public ApiService provideScanningService(Context context, HttpClient okHttpClient, BodyConverterFactory converterFactory) {
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, "https://scanner-api.example/");
        ParsedUrl baseUrl = urlBuilder.build();
        // This URL ends in "/", so its last path segment is empty and the check below passes.
        // Without the trailing slash, the call falls through to the baseUrl error.
        ArrayList pathSegments = baseUrl.pathSegments;
        // The base URL has to end with a slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            // These run before any list is built, so a missing client or factory fails with these
            // messages.
            Objects.requireNonNull(okHttpClient, "client == null");
            Objects.requireNonNull(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            TaskScheduler scheduler = SchedulerSource.instance().scheduler;
            // Added ahead of the platform defaults, so this adapter factory comes first in the
            // combined list.
            callAdapterFactories.add(new ReactiveCallAdapterFactory(scheduler, (byte) 1));
            CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
            DefaultFactories defaults = PlatformDefaults.builtInFactories;
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = defaults.callAdapterFactories(callbackExecutor);
            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = defaults.converterFactories();
            int size = defaultConverterFactories.size();
            // Room for the supplied factories, StandardConverters and the defaults. For example,
            // one supplied and two defaults gives 1 + 1 + 2 = 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            // The order is fixed: StandardConverters first, then the supplied JSON factory, then
            // the platform defaults.
            allConverterFactories.add(new StandardConverters((byte) 0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // RestClient receives read-only views of both lists.
            List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
            List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
            defaultCallAdapterFactories.size();
            RestClient retrofit = new RestClient(okHttpClient, baseUrl, unmodifiableConverterFactories,
                    unmodifiableCallAdapterFactories, callbackExecutor);
            // Proxy.newProxyInstance accepts only interfaces. A non-interface fails this check and
            // reaches the assertion below.
            if (ApiService.class.isInterface()) {
                // Neither the service nor any interface it extends may declare type parameters
                ArrayDeque deque = new ArrayDeque<>(1);
                deque.add(ApiService.class);
                while (!deque.isEmpty()) {
                    Class candidate = (Class) deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        // The message uses fully qualified names, e.g. "Type parameters are
                        // unsupported on X which is an interface of ApiService". The suffix is
                        // left off when ApiService itself is generic.
                        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                        builder.append(candidate.getName());
                        if (candidate != ApiService.class) {
                            builder.append(" which is an interface of ");
                            builder.append(ApiService.class.getName());
                        }
                        String message = builder.toString();
                        throw new IllegalArgumentException(message);
                    }
                    // Queues the superinterfaces, so the whole hierarchy is checked breadth-first.
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                // Every method call on the returned proxy is routed to ServiceInvocationHandler
                // with this RestClient.
                return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                        new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit));
            }
            Assertions.throwIllegalArgument("API declarations must be interfaces.");
            return null;
        }
        SyncDispatcher.throwIllegalArgument(baseUrl, "baseUrl must end in /: ");
        return null;
    }

    /**
     * A null mapper goes to throwNullPointer with "gson == null", and no factory is built.
     */
    public static BodyConverterFactory provideConverterFactory(JsonMapper gson) {
        if (gson == null) {
            Assertions.throwNullPointer("gson == null");
            return null;
        }
        return new JsonConverterFactory(gson);
    }

    /**
     * Builds the API client with a 30-second timeout. When Play Services is available, this must
     * run on the main thread.
     */
    public static HttpClient provideOkHttpClientApi(final Context context, HttpInterceptor loggingInterceptor, ScanningInterceptor scanningInterceptor, final CrashReporter crashReporter) {
        // Install the security provider only when Play Services is available
        if (PlayServicesAvailability.instance.checkAvailability(context, PlayServicesAvailabilityBase.requiredVersion) == 0) {
            // Success needs no action. A failure is recorded with its error code and shown as an
            // error notification, which carries a PendingIntent only when a resolution intent
            // exists.
            ProviderInstallListener listener = new ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {

                }

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                    Locale locale = Locale.US;
                    String message = Strings.appendNumber(errorCode, "ProviderInstaller failed to install with error ");
                    g breadcrumb = new g();
                    breadcrumb.g = message;
                    breadcrumb.j = "misc";
                    breadcrumb.h = "default";
                    q4.b().q(breadcrumb);
                    PlayServicesAvailability googleApiAvailability = PlayServicesAvailability.instance;
                    Intent resolutionIntent = googleApiAvailability.getErrorResolutionIntent(context, errorCode, "n");
                    googleApiAvailability.showErrorNotification(context, errorCode,
                            resolutionIntent == null ? null : PendingIntent.getActivity(context, 0, resolutionIntent, 201326592));
                }
            };
            PlayServicesAvailabilityBase installerAvailability = SecurityProviderInstaller.availability;
            Checks.checkNotNull(context, "Context must not be null");
            // Off the main looper, this goes to throwIllegalState and no client is returned.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Assertions.throwIllegalState("Must be called on the UI thread");
                return null;
            } else {
                // The client below is built whatever the install outcome; only the listener sees
                // the result.
                new ProviderInstallTask(context, listener).execute(new Void[0]);
            }
        }

        HttpClientBuilder builder = new HttpClientBuilder();
        // The two interceptors go into separate lists: scanningInterceptor into interceptors,
        // loggingInterceptor into networkInterceptors.
        builder.interceptors.add(scanningInterceptor);
        builder.networkInterceptors.add(loggingInterceptor);
        TimeZone utc = HttpUtil.utc;
        // 30000 ms is 30 seconds.
        builder.timeoutMillis = 30000;
        return new HttpClient(builder);
    }

    /**
     * A new interceptor is created on each call.
     */
    public static HttpInterceptor provideLoggingInterceptor() {
        LoggingInterceptor accessLogger = new LoggingInterceptor((byte) 4);
        return accessLogger;
    }

    /**
     * A new NtpTimeValidator is created on each call.
     */
    public TimeValidator provideTimeValidator() {
        return new NtpTimeValidator();
    }
}
