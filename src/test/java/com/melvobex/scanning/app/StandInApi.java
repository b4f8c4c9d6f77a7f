package com.melvobex.scanning.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvobex.common.RetrofitUtils;
import com.melvobex.error.crash.CrashReporter;
import com.melvobex.error.crash.SentryCrashReporter;
import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.DateAdapter;
import com.melvobex.scanning.api.ScanningInterceptor_Factory;
import com.melvobex.scanning.api.TokenChangedEvent;
import com.melvobex.scanning.api.model.InitRequest;
import com.melvobex.scanning.api.model.SelectAccountRequest;
import com.melvobex.stubs.ScanningServer;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.Date;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's ApiService, joined from RestModule's factories as the app's component joins them, and
 * pointed by the scanning.server property at a scanning server stand-in on this machine.
 */
public final class StandInApi {
    public final ScanningServer server = new ScanningServer(0);
    public final Context context = RuntimeEnvironment.getApplication();
    public final Bus bus = new Bus();
    // Gson as AppModule.provideGson builds it: dates through DateAdapter
    public final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();
    // The app's crash reporter, with no DSN: Sentry then sends nothing
    public final CrashReporter crashReporter = new SentryCrashReporter(context, "", bus, new RetrofitUtils(gson));
    public final ApiService api;

    public StandInApi() throws IOException {
        // Play services' version tag, which a Gradle build merges into the manifest from
        // play-services-basement; the manifest here does not carry it
        ApplicationInfo appInfo = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        appInfo.metaData = appInfo.metaData == null ? new Bundle() : appInfo.metaData;
        appInfo.metaData.putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        server.start();
        System.setProperty("scanning.server", "127.0.0.1:" + server.getPort());
        Provider<Context> contextProvider = () -> context;
        Provider<CrashReporter> crashReporterProvider = () -> crashReporter;
        api = RestModule_ProvideScanningServiceFactory.create(new RestModule(), contextProvider,
                RestModule_ProvideOkHttpClientApiFactory.create(contextProvider,
                        RestModule_ProvideLoggingInterceptorFactory.create(),
                        ScanningInterceptor_Factory.create(() -> bus, crashReporterProvider),
                        crashReporterProvider),
                RestModule_ProvideConverterFactoryFactory.create(() -> gson)).get();
    }

    /** Logs in as door / door-pass and selects the account, handing each token to the bus. */
    public void logInWithAccount(int accountId) {
        InitRequest login = new InitRequest();
        login.username = "door";
        login.password = "door-pass";
        login.scannername = "Gate 1";
        bus.post(new TokenChangedEvent(api.init(login).toBlocking().single().cookie));
        bus.post(new TokenChangedEvent(
                api.selectAccount(new SelectAccountRequest(accountId)).toBlocking().value().getCookie()));
    }

    public void close() {
        System.clearProperty("scanning.server");
        server.stop();
    }
}
