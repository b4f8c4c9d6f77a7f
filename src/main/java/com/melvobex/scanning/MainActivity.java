package com.melvobex.scanning;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.snackbar.Snackbar;
import com.melvobex.error.ErrorHandler;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.event.EventsView;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.settings.SettingsActivity;
import com.melvobex.scanning.sync.SyncActivity;
import com.melvobex.scanning.time.TimeValidationResult;
import com.melvobex.scanning.time.TimeValidator;
import com.melvobex.scanning.tracking.TrackingManager;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.CallbackRouter;
import unnamed.CompositeSubscription;

/**
 * The launcher screen: the chosen account's events, searched from the toolbar. Selected events are
 * synced first and then scanned; the device clock is checked on every resume.
 */
public class MainActivity extends AuthenticatedActivity {

    ErrorHandler errorHandler;
    TrackingManager mTrackingManager;
    TimeValidator timevalidator;
    ViewGroup mContent;

    private EventsView mEventsView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is not onboarded has been sent to onboarding and this screen is closing.
        if (isFinishing()) {
            return;
        }
        ScanningApp.get(this).component().inject(this);

        setContentView(R.layout.activity_main);
        new MainActivity_ViewBinding(this);

        mEventsView = (EventsView) mContent.getChildAt(0);
        mEventsView.setStartScanningListener(new CallbackRouter(this, (byte) 0));

        mTrackingManager.trackScreen("Events");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not onboarded: the screen is closing, with nothing injected
        if (isFinishing()) {
            return;
        }
        mSubscriptions.renew();
        validateTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSubscriptions.unsubscribe();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mEventsView.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mEventsView.filter(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            SettingsActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The selected events' tickets are synced before scanning: SyncActivity opens ScanActivity
     * with the same ids once the sync is done.
     */
    public static void startScanning(MainActivity activity, int[] eventIds) {
        SyncActivity.start(activity, eventIds);
    }

    private void validateTime() {
        mSubscriptions.add(timevalidator.validateTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showTimeValidationResult((TimeValidationResult) result),
                        error -> errorHandler.logError((Throwable) error)));
    }

    private void showTimeValidationResult(TimeValidationResult result) {
        if (result == TimeValidationResult.VALID) {
            return;
        }
        // A wrong clock stays on screen; a clock that could not be checked is only reported.
        boolean invalid = result == TimeValidationResult.INVALID;
        Snackbar snackbar = errorHandler.makeSnackbar(getString(invalid
                ? R.string.time_validation_invalid
                : R.string.time_validation_unknown), mContent);
        snackbar.setDuration(invalid ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.time_validation_unknown_action_settings,
                v -> startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)));
        snackbar.show();
    }
}
