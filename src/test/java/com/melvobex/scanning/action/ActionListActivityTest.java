/*
 * Checks that ActionListActivity lists the scanning actions newest first, each row with its title,
 * subtitle, error icon, time and date, and that it adds rows while the screen stays open.
 */
package com.melvobex.scanning.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.scan.DoorScanner;
import com.melvobex.scanning.scan.ScanManager;
import com.melvobex.scanning.scan.ScanSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ActionListActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    @BeforeClass
    public static void runIoWorkInline() {
        // IO work runs inline, so it has finished by the time each line returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        RxJavaHooks.reset();
    }

    /**
     * Lays the list out at 480 by 800 so the RecyclerView creates its row views. The child index
     * equals the adapter position only while the list sits at its top, as a fresh list does.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null subtitle means the subtitle view must be GONE; otherwise its text only has to start
     * with the given one. The error icon is either VISIBLE or INVISIBLE. Time must be three
     * two-digit groups split by colons, and date two two-digit groups and four digits split by
     * slashes.
     */
    private static void assertRow(RecyclerView list, int position, String title, String subtitle, boolean errorIcon) {
        View row = row(list, position);
        assertEquals(title, text(row, R.id.action_title));
        if (subtitle == null) {
            assertEquals(View.GONE, row.findViewById(R.id.action_subtitle).getVisibility());
        } else {
            // Passing the text as the message shows the real subtitle when the prefix check fails.
            assertTrue(text(row, R.id.action_subtitle), text(row, R.id.action_subtitle).startsWith(subtitle));
        }
        assertEquals(errorIcon ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.action_error).getVisibility());
        assertTrue(text(row, R.id.action_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(row, R.id.action_date).matches("\\d\\d/\\d\\d/\\d{4}"));
    }

    @Test
    public void listsTheScanningActionsNewestFirstAndShowsNewOnesWhileOpen() {
        Application app = RuntimeEnvironment.getApplication();
        ScanManager scanManager = DoorScanner.startScanning(app, 101);
        // 999 is not a ticket code, so it is listed as an invalid barcode with the error icon.
        scanManager.scan("999", ScanSource.KEYBOARD);

        ActivityController<ActionListActivity> screen = Robolectric.buildActivity(ActionListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.get().findViewById(R.id.actions);
        // Two rows, newest first: the keyboard scan, then the start of scanning for event 101,
        // whose subtitle begins with the event's name.
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "999 from KEYBOARD", app.getString(R.string.action_invalid_barcode), true);
        assertRow(list, 1, app.getString(R.string.action_start_scanning), "Spring Concert (", false);

        // Stopping adds a third action, and the open list shows it at the top without being
        // reopened.
        scanManager.stopScanning();
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getItemCount());
        assertRow(list, 0, app.getString(R.string.action_stop_scanning), null, false);
    }
}
