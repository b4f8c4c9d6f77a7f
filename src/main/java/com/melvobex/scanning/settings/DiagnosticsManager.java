/*
 * Builds and uploads a diagnostics report and lets callers share one in-flight send.
 * sendDiagnostics runs two connection tests of different sizes and reads the log. It combines the
 * three sources through a CombineOperator and flat-maps the result through a FunctionAdapter over
 * the ApiService on the io scheduler. Results are delivered into a ResultSubject on the main
 * thread. mOngoingRequest holds that subject until it ends, so callers arriving mid-send attach to
 * it instead of starting another.
 */
package com.melvobex.scanning.settings;

import android.content.Context;
import android.util.Pair;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.model.diagnostics.Diagnostics;
import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.util.rx.EndObserver;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Response;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ArrayObservable;
import unnamed.CallbackRouter;
import unnamed.CombineOperator;
import unnamed.FunctionAdapter;
import unnamed.MappingOperator;
import unnamed.ResultSubject;
import unnamed.SpeedTestMapper;

public class DiagnosticsManager {
    private static final String HEADER_RECEIVED = "OkHttp-Received-Millis";
    private static final String HEADER_SENT = "OkHttp-Sent-Millis";
    /**
     * Non-null from the start of a send until its subject ends.
     */
    private ResultSubject mOngoingRequest;
    private final Context mContext;
    private final ApiService mService;
    private final LogStore mLogStore;
    private final UserManager mUserManager;

    public DiagnosticsManager(Context context, ApiService apiService, LogStore logStore, UserManager userManager) {
        this.mContext = context;
        this.mService = apiService;
        this.mLogStore = logStore;
        this.mUserManager = userManager;
    }

    public Subscription sendDiagnostics(Observer observer) {
        ResultSubject ongoing = this.mOngoingRequest;
        if (ongoing != null) {
            // A send is already running: attach to it instead of starting another
            return ongoing.subscribe(observer);
        }
        ResultSubject subject = ResultSubject.createSubject();
        // Stored before the pipeline is subscribed, so a call made meanwhile joins this send.
        this.mOngoingRequest = subject;
        Subscription subscription = subject.subscribe(observer);
        // Clears mOngoingRequest when the subject ends, so the next call starts a fresh request.
        subject.subscribe(new EndObserver<String>() {
            @Override
            public void onEnd() {
                clearOngoingRequest();
            }

            @Override
            public void onNext(String str) {
            }
        });
        // Sources go in the order 10K test, 100K test, log, the same order as the pair, pair2 and
        // list arguments of buildDiagnostics.
        Observable[] sources = new Observable[3];
        ApiService.Companion companion = ApiService.COMPANION;
        sources[0] = getSpeedTestObservable(companion.getCONNECTION_TEST_SIZE_10K());
        sources[1] = getSpeedTestObservable(companion.getCONNECTION_TEST_SIZE_100K());
        sources[2] = this.mLogStore.getLog();
        CallbackRouter diagnosticsBuilder = new CallbackRouter(this, (byte) 5);
        Observable combined = new ArrayObservable(sources).lift(new CombineOperator(diagnosticsBuilder));
        // Network work runs on Schedulers.io, and the subject receives results on the main thread,
        // so the caller's observer can update views.
        combined.flatMap(new FunctionAdapter(this.mService, (byte) 6)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subject);
        // Returns the caller's own subscription to the subject, not the pipeline's.
        return subscription;
    }

    private final void clearOngoingRequest() {
        this.mOngoingRequest = null;
    }

    public Observable<Pair<String, Long>> getSpeedTestObservable(String str) {
        // Each call issues its own connectionTest request for the given size.
        Observable<Response<Void>> connectionTest = this.mService.connectionTest(str);
        SpeedTestMapper mapper = new SpeedTestMapper(str, (byte) 3);
        return Observable.create(new MappingOperator(connectionTest, mapper, (byte) 1));
    }

    // Request duration taken from the sent/received timestamps OkHttp puts in the headers
    public static final Pair measureSpeed(String str, Response<Void> response) {
        Long l;
        Long l2;
        try {
            TreeMap headers = SpeedTestMapper.headersWithTimes(response.raw());
            if (!headers.containsKey(HEADER_SENT)) {
                // A missing header gives 0, which later turns the whole result into null.
                l = 0L;
            } else {
                l = Long.valueOf(Long.parseLong((String) ((List) headers.get(HEADER_SENT)).get(0)));
            }
            long longValue = l.longValue();
            if (!headers.containsKey(HEADER_RECEIVED)) {
                l2 = 0L;
            } else {
                l2 = Long.valueOf(Long.parseLong((String) ((List) headers.get(HEADER_RECEIVED)).get(0)));
            }
            long longValue2 = l2.longValue();
            // Example: sent 1000 and received 1250 yield a pair of (size, 250 ms); if either value
            // is 0, the method returns null.
            if ((longValue != 0) && (longValue2 != 0)) {
                return new Pair(str, Long.valueOf(longValue2 - longValue));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Diagnostics buildDiagnostics(DiagnosticsManager diagnosticsManager, Pair pair, Pair pair2, List list) {
        // The user is read when the report is built, so it reflects whoever is signed in at send
        // time.
        return new Diagnostics(diagnosticsManager.mContext, diagnosticsManager.mUserManager.getUser(), list, pair, pair2);
    }
}
