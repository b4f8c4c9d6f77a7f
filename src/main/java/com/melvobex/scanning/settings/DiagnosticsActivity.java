/*
 * Screen that sends a diagnostics report on request. onCreate injects dependencies, binds the
 * info, progress and send views, and wires the cancel and send buttons. sendDiagnostics records a
 * tracking event, shows progress and subscribes to DiagnosticsManager.sendDiagnostics. The
 * observer either shows a toast and finishes on completion, or restores the form and reports the
 * error. The subscription is kept in mSubscriptions and dropped in onPause.
 */
package com.melvobex.scanning.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melvobex.error.ErrorHandler;
import com.melvobex.scanning.R;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.tracking.TrackingManager;

import rx.Observer;
import unnamed.ActivityClickListener;
import unnamed.AppLog;
import unnamed.CompositeSubscription;

public class DiagnosticsActivity extends AuthenticatedActivity {
    /**
     * Package-private so the members injector can set it; filled during onCreate before any click
     * can reach sendDiagnostics.
     */
    DiagnosticsManager mDiagnosticsManager;
    ErrorHandler mErrorHandler;
    View mInfo;
    ProgressBar mProgress;
    View mSend;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    TrackingManager mTrackingManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DiagnosticsActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLog.logger.logFormat("onCreate()", new Object[0]);
        // Must run before any injected field is read; mTrackingManager and mDiagnosticsManager are
        // first used in sendDiagnostics.
        ScanningApp.get(this).component().inject(this);
        setContentView(R.layout.activity_diagnotics);
        this.mInfo = findViewById(R.id.info);
        this.mProgress = findViewById(android.R.id.progress);
        this.mSend = findViewById(R.id.send);
        findViewById(R.id.cancel).setOnClickListener(new ActivityClickListener(this, (byte) 0));
        findViewById(R.id.send).setOnClickListener(new ActivityClickListener(this, (byte) 1));
        // Starts idle: progress hidden, info shown, send enabled.
        showProgress(false);
    }

    public static final void onCancelClick(DiagnosticsActivity diagnosticsActivity, View view) {
        diagnosticsActivity.finish();
    }

    public static final void onSendClick(DiagnosticsActivity diagnosticsActivity, View view) {
        diagnosticsActivity.sendDiagnostics();
    }

    private final void sendDiagnostics() {
        AppLog.logger.logFormat("Sending diagnostics", new Object[0]);
        this.mTrackingManager.trackEvent("Settings", "Diagnostics", "ok");
        showProgress(true);
        // A fresh holder for each send replaces the one that onPause may already have
        // unsubscribed.
        CompositeSubscription subscriptions = new CompositeSubscription();
        this.mSubscriptions = subscriptions;
        subscriptions.add(this.mDiagnosticsManager.sendDiagnostics(new Observer() {
            @Override
            public void onCompleted() {
                AppLog.logger.logFormat("Sending diagnostics done: OK", new Object[0]);
                Toast.makeText(DiagnosticsActivity.this, R.string.diagnostics_sent, Toast.LENGTH_SHORT).show();
                DiagnosticsActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                AppLog.logger.logFormat("Sending diagnostics done: ERROR", new Object[0]);
                // On error the form returns to idle so the user can retry, and the error is both
                // shown on the decor view and logged.
                DiagnosticsActivity.this.showProgress(false);
                DiagnosticsActivity activity = DiagnosticsActivity.this;
                activity.mErrorHandler.showError(e, activity.getWindow().getDecorView());
                DiagnosticsActivity.this.mErrorHandler.logError(e);
            }

            @Override
            public void onNext(Object o) {
                onNext((String) o);
            }

            // Emitted strings are ignored; only completion or error changes the screen.
            public void onNext(String s) {
            }
        }));
    }

    private final void showProgress(boolean inProgress) {
        this.mProgress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the info view's space, so the layout does not shift
        // while progress shows.
        this.mInfo.setVisibility(inProgress ? View.INVISIBLE : View.VISIBLE);
        this.mSend.setEnabled(!inProgress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Callbacks stop after pause, so a send that finishes while the screen is paused neither
        // shows a toast nor finishes the screen.
        this.mSubscriptions.unsubscribe();
    }
}
