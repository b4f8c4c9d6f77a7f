/*
 * Starts scanning event 101 through DoorScanner, then opens the settings screen from a blank
 * activity as the scan screen would. It works the preference rows by clicking them. A choice of
 * direction reaches the running ScanManager at once, while the ticket type choice shows only after
 * scanning restarts.
 */
package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;

import org.junit.AfterClass;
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
public class ScanSettingsActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    @BeforeClass
    public static void runIoWorkInline() {
        // IO work runs on the calling thread, so whatever the screen loads or saves is done before
        // the next assertion; the hooks are reset after the class.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        RxJavaHooks.reset();
    }

    // Clicks a row of a list as it is laid out on screen
    private static void clickRow(ListView list, int position) {
        // A ListView has no child rows until it is measured and laid out; with the list at its
        // top, the child index equals the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Delivers what the click posted to the main thread, such as the dialog it opens.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chosenDirectionAndTicketTypesAreKeptForTheEvents() {
        Application app = RuntimeEnvironment.getApplication();
        ScanManager scanManager = DoorScanner.startScanning(app, 101);
        Activity scanScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ScanSettingsActivity.start(scanScreen, new int[] {101});
        // The intent that start sent from the blank activity is used to build the settings screen.
        ScanSettingsActivity screen = Robolectric.buildActivity(ScanSettingsActivity.class, shadowOf(scanScreen).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragment settings = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.content);
        ListView rows = settings.getView().findViewById(android.R.id.list);
        assertEquals("Entry", settings.findPreference("scan_mode").getSummary());
        assertEquals("Any", settings.findPreference("ticket_types").getSummary());
        assertEquals("Spring Concert", settings.findPreference("events").getSummary());

        clickRow(rows, 0);
        // Row 1 of the direction dialog is Exit.
        clickRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        assertEquals(ScanManager.Direction.SCAN_DIRECTION_OUT, scanManager.getScanDirection());
        assertEquals("Exit", settings.findPreference("scan_mode").getSummary());

        clickRow(rows, 1);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("VIP", types.getItemAtPosition(1).toString());
        // Clicking VIP in the types list leaves Regular as the only type named.
        clickRow(types, 1);
        assertEquals("Regular", settings.findPreference("ticket_types").getSummary());

        // Restarting scanning reads the saved choice back as one allowed type, id 11.
        scanManager.startScanning(new int[] {101});
        assertEquals(1, scanManager.getAllowedTicketTypes().size());
        assertEquals(11, scanManager.getAllowedTicketTypes().get(0).id);
    }
}
