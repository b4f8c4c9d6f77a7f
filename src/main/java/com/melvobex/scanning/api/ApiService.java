/*
 * Declares the backend's access-control endpoints as Retrofit methods. Each method maps one HTTP
 * verb and path to a call, sends its annotated argument as the JSON body and returns an RxJava
 * Observable or Single that emits the parsed reply. The nested Companion singleton holds the size
 * strings that can be passed to the connection test.
 */
package com.melvobex.scanning.api;

import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.InitRequest;
import com.melvobex.scanning.api.model.InitResponse;
import com.melvobex.scanning.api.model.SelectAccountRequest;
import com.melvobex.scanning.api.model.SelectAccountResponse;
import com.melvobex.scanning.api.model.SyncRequest;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.UserResponse;
import com.melvobex.scanning.api.model.diagnostics.Diagnostics;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;
import rx.Single;

public interface ApiService {
    /**
     * Shared handle to the Companion singleton, so callers can read the size constants through the
     * interface.
     */
    Companion COMPANION = Companion.INSTANCE;

    @GET("/accesscontrol/events")
    Observable<List<Event>> getEvents();

    @POST("/accesscontrol/sync")
    Observable<SyncResponse> sync(@Body SyncRequest request);

    @POST("/accesscontrol/init")
    Observable<InitResponse> init(@Body InitRequest request);

    /**
     * The size value becomes a path segment, so the 10kb string requests
     * /accesscontrol/connectiontest/10kb; the body type is Void, so callers read only the status
     * and headers of the Response.
     */
    @GET("/accesscontrol/connectiontest/{size}")
    Observable<Response<Void>> connectionTest(@Path("size") String size);

    @POST("/accesscontrol/diagnostics")
    Observable<String> sendDiagnostics(@Body Diagnostics diagnostics);

    @POST("/accesscontrol/account")
    Single<SelectAccountResponse> selectAccount(@Body SelectAccountRequest request);

    /**
     * Sent as a POST that carries no request body.
     */
    @POST("/accesscontrol/user")
    Single<UserResponse> getUser();

    /**
     * Holds one instance, created when the class loads; its private constructor stops any others
     * from being made.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String CONNECTION_TEST_SIZE_10K = "10kb";

        private static final String CONNECTION_TEST_SIZE_100K = "100kb";

        private Companion() {

        }

        public final String getCONNECTION_TEST_SIZE_100K() {
            return CONNECTION_TEST_SIZE_100K;
        }

        public final String getCONNECTION_TEST_SIZE_10K() {
            return CONNECTION_TEST_SIZE_10K;
        }
    }
}
