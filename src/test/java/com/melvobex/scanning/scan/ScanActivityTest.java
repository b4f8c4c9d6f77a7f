/*
 * Drives the scan screen for event 101, opened through the ScanScreen rule, with typed codes,
 * touches and the back key. It checks both what the screen shows and what is stored in the
 * database. Scans and actions are read back through new StorioScanStore and StorioActionStore
 * instances on a new helper over the same database.
 */
package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.action.StorioActionStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();
    @Rule public final ScanScreen screen = new ScanScreen();

    /**
     * Setting the text and sending one ACTION_DOWN Enter key is what submits a typed code.
     */
    private static void typeAndEnter(ScanActivity activity, String code) {
        activity.barcodeEditText.setText(code);
        activity.barcodeEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void keyboardScanOfATicketAdmitsItShowsItAndStoresTheScanAndItsAction() throws Exception {
        ScanActivity activity = screen.open(101);
        // The keyboard source has to be picked from the menu before its view and edit field are
        // shown.
        shadowOf(activity).clickMenuItem(R.id.action_source_keyboard);
        assertEquals(View.VISIBLE, activity.sourceKeyboardView.getVisibility());

        typeAndEnter(activity, "100000000001");

        assertEquals(View.VISIBLE, activity.statusOkEntryView.getVisibility());
        // While the result shows, the keyboard view is hidden and the field is emptied for the
        // next code.
        assertEquals(View.GONE, activity.sourceKeyboardView.getVisibility());
        assertEquals(activity.getString(R.string.scan_result_action_go), activity.lastScanTitleView.getText().toString());
        assertEquals("Anna Berg\nRegular\nRow 1, seat 1\nAdult", activity.lastScanTextView.getText().toString());
        assertEquals("", activity.barcodeEditText.getText().toString());

        DbOpenHelper db = new DbOpenHelper(RuntimeEnvironment.getApplication());
        // The scan is stored unsynced for event 101, with the typed code and an OK entry result.
        List<Scan> scans = new StorioScanStore(db).getUnsyncedScans(101);
        assertEquals(1, scans.size());
        assertEquals("100000000001", scans.get(0).code);
        assertEquals(Scan.RESULT_OK_ENTRY, scans.get(0).result);
        List<Action> actions = new StorioActionStore(db).getActions().toBlocking().first();
        boolean entryAction = false;
        for (Action action : actions) {
            // Other actions may be stored too; one of type 100 must name the code and the KEYBOARD
            // source.
            entryAction |= action.type == 100 && action.label.equals("100000000001 from KEYBOARD");
        }
        assertTrue(entryAction);

        // Two seconds on the main looper clear the result and bring the keyboard view back.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.statusOkEntryView.getVisibility());
        assertEquals(View.VISIBLE, activity.sourceKeyboardView.getVisibility());
    }

    @Test
    public void emptyKeyboardInputIsJudgedAsAnInvalidBarcodeAndStored() throws Exception {
        ScanActivity activity = screen.open(101);
        shadowOf(activity).clickMenuItem(R.id.action_source_keyboard);

        // An empty code is not ignored: it is judged invalid and stored with the unknown error
        // result.
        typeAndEnter(activity, "");

        assertEquals(View.VISIBLE, activity.statusErrorView.getVisibility());
        assertEquals(activity.getString(R.string.error_barcode_invalid), activity.lastScanTitleView.getText().toString());
        List<Scan> scans = new StorioScanStore(new DbOpenHelper(RuntimeEnvironment.getApplication())).getUnsyncedScans(101);
        assertEquals(1, scans.size());
        assertEquals("", scans.get(0).code);
        assertEquals(Scan.RESULT_ERROR_UNKNOWN, scans.get(0).result);
    }

    @Test
    public void doubleTapTurnsTheDirectionToExitAndLetsAnEnteredTicketOut() throws Exception {
        ScanActivity activity = screen.open(101);
        // The exit marker starts hidden, so a fresh screen scans entries.
        assertEquals(View.INVISIBLE, activity.mScanDirectionOutView.getVisibility());

        View circle = activity.sourceRealScannerView;
        // The touches land at the centre of the real-scanner source view.
        float x = (circle.getLeft() + circle.getRight()) / 2f;
        float y = (circle.getTop() + circle.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each a down followed by an up 50 ms later, make the double tap
        // that turns the direction.
        for (long at : new long[] {t, t + 150}) {
            activity.mDoubleTapArea.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.mDoubleTapArea.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }

        assertEquals(View.VISIBLE, activity.mScanDirectionOutView.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_source_keyboard);
        // Ticket 100000000004 is synced as inside, so scanning it in the exit direction lets it
        // out.
        typeAndEnter(activity, "100000000004");
        assertEquals(View.VISIBLE, activity.statusOkExitView.getVisibility());
    }

    @Test
    public void backAsksToStopAndStoppingEndsTheSession() throws Exception {
        ScanActivity activity = screen.open(101);

        // Back does not finish the screen at once; it opens a dialog asking whether to stop.
        activity.onBackPressed();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Confirming and then idling the looper finishes the screen, closes the dialog and stores
        // a stop action of type 2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        boolean stopAction = false;
        for (Action action : new StorioActionStore(new DbOpenHelper(RuntimeEnvironment.getApplication())).getActions().toBlocking().first()) {
            stopAction |= action.type == 2;
        }
        assertTrue(stopAction);
    }
}
