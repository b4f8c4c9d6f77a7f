package com.melvobex.scanning.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvobex.scanning.StartApp;
import com.melvobex.scanning.sync.SyncActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The steps to the scan screen, as a door scanner takes them: log in as door on account 1 through
 * the app's UserManager (StartApp.logIn), open the sync screen for the events as the events screen
 * does, and follow it to the scan screen once the tickets are synced. As a rule, it leaves the
 * screen after the test, which ends the screen's background sync.
 */
final class ScanScreen extends ExternalResource {
    private ActivityController<ScanActivity> screen;

    ScanActivity open(int... eventIds) throws InterruptedException {
        StartApp.logIn("door", "door-pass", 1);
        Intent toSync = new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class)
                .putExtra("EXTRA_EVENT_IDS", eventIds);
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, toSync).setup().get();
        Intent toScan = null;
        for (int i = 0; i < 200 && toScan == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            toScan = shadowOf(sync).getNextStartedActivity();
        }
        assertNotNull("the sync screen went on to scanning", toScan);
        assertEquals(ScanActivity.class.getName(), toScan.getComponent().getClassName());
        screen = Robolectric.buildActivity(ScanActivity.class, toScan).setup();
        return screen.get();
    }

    @Override
    protected void after() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }
}
