package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.action.StorioActionStore;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    private static void typeAndEnter(ScanActivity activity, String code) {
        activity.barcodeEditText.setText(code);
        activity.barcodeEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void keyboardScanOfATicketAdmitsItShowsItAndStoresTheScanAndItsAction() throws Exception {
        ScanActivity activity = ScanScreen.open(101).get();
        shadowOf(activity).clickMenuItem(R.id.action_source_keyboard);
        assertEquals(View.VISIBLE, activity.sourceKeyboardView.getVisibility());

        typeAndEnter(activity, "100000000001");

        assertEquals(View.VISIBLE, activity.statusOkEntryView.getVisibility());
        assertEquals(View.GONE, activity.sourceKeyboardView.getVisibility());
        assertEquals(activity.getString(R.string.scan_result_action_go), activity.lastScanTitleView.getText().toString());
        assertEquals("Anna Berg\nRegular\nRow 1, seat 1\nAdult", activity.lastScanTextView.getText().toString());
        assertEquals("", activity.barcodeEditText.getText().toString());

        DbOpenHelper db = new DbOpenHelper(RuntimeEnvironment.getApplication());
        List<Scan> scans = new StorioScanStore(db).getUnsyncedScans(101);
        assertEquals(1, scans.size());
        assertEquals("100000000001", scans.get(0).code);
        assertEquals(Scan.RESULT_OK_ENTRY, scans.get(0).result);
        List<Action> actions = new StorioActionStore(db).getActions().toBlocking().first();
        boolean entryAction = false;
        for (Action action : actions) {
            entryAction |= action.type == 100 && action.label.equals("100000000001 from KEYBOARD");
        }
        assertTrue(entryAction);

        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.statusOkEntryView.getVisibility());
        assertEquals(View.VISIBLE, activity.sourceKeyboardView.getVisibility());
    }
}
