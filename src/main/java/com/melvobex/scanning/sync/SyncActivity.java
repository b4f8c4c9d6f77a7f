/*
 * Screen that refreshes the event list, syncs the event ids passed in its start intent, then hands
 * those ids to the scan screen and closes. RefreshObserver's completion calls sync, and
 * SyncObserver's completion starts ScanActivity; an error at either step hides the progress bar
 * and shows an error bar whose retry repeats just that step. A separate sync-progress stream feeds
 * a percentage label. All subscriptions share one container that is unsubscribed on pause and
 * rebuilt on resume.
 */
package com.melvobex.scanning.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.scan.ScanActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import com.melvobex.error.ErrorHandler;

import rx.Observer;
import unnamed.AppLog;
import unnamed.CompositeSubscription;
import unnamed.MessageBar;
import unnamed.Schedulers;

public class SyncActivity extends AuthenticatedActivity {
    /**
     * Intent key for the int array of event ids; start writes it and onCreate reads it.
     */
    private static final String EXTRA_EVENT_IDS = "EXTRA_EVENT_IDS";

    @Inject ErrorHandler mErrorHandler;
    @Inject EventManager mEventManager;
    @Inject SyncManager mSyncManager;

    ProgressBar mProgress;
    TextView mProgressText;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Ids to sync, read once in onCreate and later passed unchanged to sync and to ScanActivity.
     */
    private int[] mEventIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.tree.e("onCreate()");
        // Fills the injected fields before onResume subscribes through the managers.
        ScanningApp.get(this).component().inject(this);
        setContentView(R.layout.activity_sync);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mProgress = findViewById(android.R.id.progress);
        mProgressText = findViewById(R.id.progress_text);

        mEventIds = getIntent().getIntArrayExtra(EXTRA_EVENT_IDS);

        // Without ids there is nothing to sync, so the activity closes and skips the title, which
        // needs the array length.
        if (mEventIds == null) {
            finish();
            return;
        }

        setTitle(getResources().getQuantityString(
                R.plurals.syncing_events,
                mEventIds.length,
                mEventIds.length));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes the progress stream and any refresh or sync chain that was added to the
        // container.
        mSubscriptions.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new container is made on each resume, since the previous one was unsubscribed in
        // onPause.
        mSubscriptions = new CompositeSubscription();

        // Progress is observed on the main thread because updateProgress writes to a view; the
        // observer in sync ignores its own progress items.
        mSubscriptions.add(
            mSyncManager.getSyncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(syncProgress -> updateProgress(syncProgress))
        );

        // Because the refresh restarts here, returning to the screen reruns refresh and then sync
        // from the beginning.
        refreshEvents();
    }

    // Shows the share of transactions synced so far as a percentage
    private void updateProgress(SyncManager.SyncProgress syncProgress) {
        // Both counts include the first transaction: with initial 11, current 15 and last 20,
        // sinceId is 5 and totalToDo is 10.
        int sinceId = syncProgress.currentTransactionId - (syncProgress.initialTransactionId - 1);
        int totalToDo = syncProgress.lastTransactionId - (syncProgress.initialTransactionId - 1);
        
        // Multiplying before dividing keeps the integer result: 5 * 100 / 10 gives 50, whereas 5 /
        // 10 * 100 would give 0.
        int progress = sinceId * 100 / totalToDo;
        mProgressText.setText(String.format(Locale.US, "%d%%", progress));
    }

    private void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void start(Context context, int[] eventIds) {
        Intent intent = new Intent(context, SyncActivity.class);
        intent.putExtra(EXTRA_EVENT_IDS, eventIds);
        context.startActivity(intent);
    }

    private void refreshEvents() {
        AppLog.tree.e("Refreshing events");
        showProgress(true);
        // The refresh observer's completion, not its items, triggers the sync, so the event list
        // itself goes unused here.
        mSubscriptions.add(
            mEventManager.getEvents(new RefreshObserver(this))
        );
    }

    private void sync() {
        AppLog.tree.e("Syncing %d events", mEventIds.length);
        showProgress(true);
        mSubscriptions.add(
            mSyncManager
                .sync(mEventIds)
                .subscribe(new SyncObserver(this))
        );
    }

    /**
     * Static nested class that holds the activity in a field; it handles the outcome of the event
     * refresh.
     */
    private static class RefreshObserver implements Observer<List<Event>> {

        final SyncActivity syncActivity;

        public RefreshObserver(SyncActivity syncActivity) {
            this.syncActivity = syncActivity;
        }

        @Override
        public void onCompleted() {
            AppLog.tree.e("Refresh done: OK");
            syncActivity.sync();
        }

        @Override
        public void onError(Throwable e) {
            AppLog.tree.e("Refresh done: ERROR");
            syncActivity.showProgress(false);
            ErrorHandler errorHandler = syncActivity.mErrorHandler;
            // The error bar attaches to the window's decor view, and its retry action calls
            // refreshEvents again rather than sync.
            View root = syncActivity.getWindow().getDecorView();
            String actionLabel = syncActivity.getString(R.string.retry);
            View.OnClickListener actionClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    syncActivity.refreshEvents();
                }
            };
            String error = errorHandler
                    .getErrorLabel(root.getContext(), e);
            int duration = Snackbar.LENGTH_SHORT;
            MessageBar snackbar = MessageBar
                    .make(root, error, duration);
            snackbar.view.setBackgroundResource(R.color.error);
            snackbar.duration = Snackbar.LENGTH_INDEFINITE;
            snackbar.setAction(actionLabel, actionClickListener);

            snackbar.show();
            syncActivity.mErrorHandler.logError(e);
        }

        @Override
        public void onNext(List<Event> events) {
            // ignore
        }
    }

    /**
     * Handles the sync result; progress items are ignored because the label is fed by
     * getSyncProgress.
     */
    private static class SyncObserver implements Observer<SyncManager.SyncProgress> {

        final SyncActivity syncActivity;

        public SyncObserver(SyncActivity syncActivity) {
            this.syncActivity = syncActivity;
        }

        @Override
        public void onCompleted() {
            AppLog.tree.e("Sync done: OK");
            // The same ids go to the scan screen, and finish removes this screen so going back
            // does not land on it again.
            ScanActivity.start(syncActivity, syncActivity.mEventIds);
            syncActivity.finish();
        }

        @Override
        public void onError(Throwable e) {
            AppLog.tree.e("Sync done: ERROR");
            syncActivity.showProgress(false);
            // Same error bar as in RefreshObserver, but its retry calls sync directly, skipping
            // the event refresh.
            View root = syncActivity.getWindow().getDecorView();
            String actionLabel = syncActivity.getString(R.string.retry);
            MessageBar snackbar = MessageBar.make(
                    root,
                    syncActivity.mErrorHandler.getErrorLabel(
                            root.getContext(),
                            e
                    ),
                    Snackbar.LENGTH_SHORT
            );
            snackbar.view.setBackgroundResource(R.color.error);
            snackbar.duration = Snackbar.LENGTH_INDEFINITE;
            snackbar.setAction(
                    actionLabel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            syncActivity.sync();
                        }
                    }
            );
            snackbar.show();
            syncActivity.mErrorHandler.logError(e);
        }

        @Override
        public void onNext(SyncManager.SyncProgress syncProgress) {
            // ignore
        }
    }
}
