/*
 * Drives the settings screen while signed in: it reads preference summaries, taps rows of the
 * preference list, and walks the logout confirmation, including the extra prompt when scans have
 * not been synced. Rows only exist once the list has been measured and laid out, so row and
 * clickRow force a layout before picking a child. IO work runs inline for the class, and each step
 * that posts to the main thread is followed by draining the main looper.
 */
package com.melvobex.scanning.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.account.SelectAccountActivity;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.StartApp;
import com.melvobex.scanning.scan.DoorScanner;
import com.melvobex.scanning.scan.ScanSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsActivity screen;

    @BeforeClass
    public static void runIoWorkInline() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        RxJavaHooks.reset();
    }

    @Before
    public void openSettingsSignedIn() {
        // Every test starts signed in as "door" on account 1, with the settings screen resumed and
        // its queued main-thread work done.
        StartApp.logIn("door", "door-pass", 1);
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    // The preference list's row at this position, laid out as the screen shows it
    private View row(int position) {
        ListView list = screen.getFragmentManager().findFragmentByTag("settings").getView().findViewById(android.R.id.list);
        // Nothing lays the list out here, so it has no child views until measured and laid out by
        // hand; at 480 by 1600 pixels with the list at the top, the child index matches the
        // adapter position for the rows the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    private void clickRow(int position) {
        ListView list = screen.getFragmentManager().findFragmentByTag("settings").getView().findViewById(android.R.id.list);
        View row = row(position);
        // The click goes through the list's item-click path, as a tap on that row would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void showsUserScannerAccountAndVersionChangesAccountAndKeepsKioskMode() {
        PreferenceFragment settings = (PreferenceFragment) screen.getFragmentManager().findFragmentByTag("settings");
        assertEquals("door", settings.findPreference("username").getSummary());
        assertEquals("Start", settings.findPreference("scanner").getSummary());
        assertEquals("Harbour Hall", settings.findPreference("account").getSummary());
        assertEquals(app.getString(R.string.settings_label_version, "7.1.262631754"), settings.findPreference("version").getTitle());

        // Row 3 carries its own button; tapping it starts account selection, which Robolectric
        // records as the next started activity.
        row(3).findViewById(R.id.preferenceButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectAccountActivity.class.getName(), next.getComponent().getClassName());

        // Reading kiosk_mode before and after the tap on row 5 shows it defaults to false and that
        // the row writes it to the default shared preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("kiosk_mode", false));
        clickRow(5);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("kiosk_mode", false));
    }

    @Test
    public void logoutAsksFirstAndLogsOutOnlyWhenConfirmed() {
        screen.findViewById(R.id.logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.logout_dialog_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave the user signed in and the screen open; only the positive button
        // signs out and finishes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ScanningApp.get(app).mUserManager.getUser());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ScanningApp.get(app).mUserManager.getUser());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutWithUnsyncedScansSyncsThemFirst() throws Exception {
        // Records one scan for event 101 that has not been sent, so confirming logout raises a
        // second dialog with the plural text for a count of 1 and keeps the user signed in.
        DoorScanner.startScanning(app, 101).scan("999", ScanSource.KEYBOARD);
        screen.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog unsynced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getResources().getQuantityString(R.plurals.unsynced_events_dialog_text, 1, 1), ((TextView) unsynced.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(ScanningApp.get(app).mUserManager.getUser());

        unsynced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming that dialog syncs and then signs out; the loop drains the main looper every
        // 20 ms until the screen finishes or 10 seconds pass, and the assertion after it turns a
        // timeout into a failure.
        for (long end = System.currentTimeMillis() + 10000; !screen.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        assertNull(ScanningApp.get(app).mUserManager.getUser());
        // The newest scan the server received is the one recorded at the start of this test.
        assertEquals("999", STAND_IN.server.getScans().get(STAND_IN.server.getScans().size() - 1).code);
    }
}
