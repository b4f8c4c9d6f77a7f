/*
 * Screen that hosts the scan settings fragment for a set of events. start passes the event ids as
 * an int-array extra; onCreate reads them back and closes the screen when the extra is missing or
 * empty, and otherwise shows the fragment in R.id.content. The options menu opens the action list
 * or the diagnostics screen.
 */
package com.melvobex.scanning.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melvobex.scanning.R;
import com.melvobex.scanning.action.ActionListActivity;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.settings.DiagnosticsActivity;

import unnamed.AppLog;

public class ScanSettingsActivity extends AuthenticatedActivity {

    private static final String EXTRA_EVENT_IDS = "EXTRA_EVENT_IDS";

    public static void start(Context context, int[] eventIds) {
        Intent intent = new Intent(context, ScanSettingsActivity.class);
        intent.putExtra(EXTRA_EVENT_IDS, eventIds);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logger.debug("onCreate()", new Object[0]);
        // Injection runs before the layout is set and before the ids are checked, so it happens
        // even when the screen closes right away.
        ScanningApp.get(this).component().inject(this);
        setContentView(R.layout.activity_scan_settings);
        int[] eventIds = getIntent().getIntArrayExtra(EXTRA_EVENT_IDS);
        if (eventIds == null || eventIds.length == 0) {
            AppLog.logger.warn("No Event IDs found");
            // finish does not end onCreate, hence the return, which also keeps the fragment from
            // being created with no ids.
            finish();
            return;
        }
        // Runs on every create, including recreation, and replace keeps a single settings fragment
        // in the container.
        getFragmentManager().beginTransaction().replace(R.id.content, ScanSettingsFragment.newInstance(eventIds)).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        // The base call's result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_actions) {
            ActionListActivity.Companion.start(this);
            return true;
        }
        if (itemId == R.id.action_diagnostics) {
            DiagnosticsActivity.start(this);
            return true;
        }
        // Items other than these two go to the base class handling.
        return super.onOptionsItemSelected(item);
    }
}
