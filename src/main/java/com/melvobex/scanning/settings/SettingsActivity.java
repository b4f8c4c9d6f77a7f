/*
 * Settings screen for a signed-in user: it closes itself when no user is present, shows a logout
 * button, and offers menu links to the action list and diagnostics. Logout goes through a
 * confirmation dialog. If the sync manager still holds unsynced events, a second dialog offers to
 * sync them. Only a completed sync leads on to logout; a failed sync shows the error and leaves
 * the user signed in. The sync subscription is kept in mSubscriptions, which is unsubscribed on
 * pause and renewed on resume.
 */
package com.melvobex.scanning.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melvobex.scanning.R;
import com.melvobex.scanning.action.ActionListActivity;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.tracking.TrackingManager;

import rx.Subscriber;
import unnamed.AppLog;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogParams;
import unnamed.CompositeSubscription;
import com.melvobex.error.ErrorHandler;

public class SettingsActivity extends AuthenticatedActivity {

  ErrorHandler mErrorHandler;
  SyncManager mSyncManager;
  TrackingManager mTrackingManager;
  UserManager mUserManager;

  /**
   * Holds the sync subscription started by syncAllEvents, so pausing the screen can cut it off.
   */
  CompositeSubscription mSubscriptions = new CompositeSubscription();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppLog.logger.debug("onCreate()");

    // Injection must come before the user check below, because the inherited userManager field it
    // reads is filled by injection.
    ScanningApp.get(this).component().inject(this);

    // Without a signed-in user there is nothing to show, so the activity finishes before inflating
    // its layout or tracking the screen.
    if (userManager.getUser() == null) {
      finish();
      return;
    }

    setContentView(R.layout.activity_settings);

    findViewById(R.id.logout).setOnClickListener(this::onLogoutButtonClicked);

    mTrackingManager.trackScreen("Settings");
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_settings, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.action_actions) {
      ActionListActivity.Companion.start(this);
      return true;
    } else if (id == R.id.action_diagnostics) {
      DiagnosticsActivity.start(this);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onPause() {
    super.onPause();

    mSubscriptions.unsubscribe();
  }

  @Override public void onResume() {
    super.onResume();

    // Pairs with the unsubscribe in onPause, so a sync started after resuming is added to the
    // renewed set.
    mSubscriptions.renew();
  }

  private void onLogoutButtonClicked(View v) {
    showLogoutConfirmationDialog();
  }

  private void onLogoutCancelClicked(DialogInterface dialog, int which) {
    mTrackingManager.trackEvent("Settings", "Logout", "cancel");
  }

  private void onLogoutConfirmClicked(DialogInterface dialog, int which) {
    mTrackingManager.trackEvent("Settings", "Logout", "ok");

    // A count of 3, for example, shows the sync dialog with the plural text for 3, while 0 logs
    // out at once.
    int unsyncedCount = mSyncManager.getUnsyncedEventsCount();

    if (unsyncedCount > 0) {
      showUnsyncedEventsDialog(unsyncedCount);
    } else {
      performLogout();
    }
  }

  private void onSyncEventsClicked(DialogInterface dialog, int which) {
    dialog.dismiss();
    syncAllEvents();
  }

  private void performLogout() {
    mUserManager.logout();
    finish();
  }

  private void showLogoutConfirmationDialog() {
    AlertDialogBuilder builder = new AlertDialogBuilder(this, R.style.DialogTheme);
    AlertDialogParams params = builder.params;
    params.message = params.context.getText(R.string.logout_dialog_text);
    params.positiveButtonText = params.context.getText(R.string.button_logout);
    params.positiveButtonListener = this::onLogoutConfirmClicked;
    params.negativeButtonText = params.context.getText(android.R.string.cancel);
    params.negativeButtonListener = this::onLogoutCancelClicked;
    builder.create().show();
  }

  private void showUnsyncedEventsDialog(int unsyncedCount) {
    AlertDialogBuilder builder = new AlertDialogBuilder(this, R.style.DialogTheme);
    AlertDialogParams params = builder.params;
    // The count is passed twice: once to pick the plural form and once as the format argument
    // inside the message.
    params.message = getResources().getQuantityString(R.plurals.unsynced_events_dialog_text, unsyncedCount, unsyncedCount);
    params.positiveButtonText = params.context.getText(R.string.button_sync);
    params.positiveButtonListener = this::onSyncEventsClicked;
    params.negativeButtonText = params.context.getText(android.R.string.cancel);
    // Cancel has no listener here, so choosing it neither syncs nor logs out.
    params.negativeButtonListener = null;
    builder.create().show();
  }

  public static void start(Context from) {
    from.startActivity(new Intent(from, SettingsActivity.class));
  }

  private void syncAllEvents() {
    ProgressDialog dialog = new ProgressDialog(this);
    dialog.show();

    // Progress items are ignored and only completion or an error matters. The subscription goes
    // into mSubscriptions so that onPause can cut it off.
    mSubscriptions.add(mSyncManager
        .syncAllUnsyncedEvents()
        .subscribe(new Subscriber<SyncManager.SyncProgress>() {
          @Override public void onCompleted() {
            dialog.dismiss();
            // Logout waits for the sync stream to complete, so signing out only follows a finished
            // sync.
            performLogout();
          }

          @Override public void onError(Throwable error) {
            // On failure the user stays signed in, and the error is logged and then shown against
            // the window's root view.
            dialog.dismiss();

            mErrorHandler.logError(error);
            mErrorHandler.showError(error, getWindow().getDecorView());
          }

          @Override public void onNext(SyncManager.SyncProgress syncProgress) {
          }
        }));
  }

}
