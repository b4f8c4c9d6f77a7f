/*
 * Checks that when the NTP check can neither reach its host nor fall back to a cached answer,
 * MainActivity shows the unknown-time snackbar, and that the snackbar's action opens the system
 * date settings.
 */
package com.melvobex.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import unnamed.CachedServerTime;

@RunWith(RobolectricTestRunner.class)
public class MainActivityClockCheckTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    @BeforeClass
    public static void runIoWorkInline() {
        // Work scheduled on Schedulers.io runs at once on the calling thread, so the check runs
        // during setup. AfterClass undoes this for other classes.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void aClockThatCouldNotBeCheckedIsReportedWithTheDateSettingsAtHand() throws Exception {
        // The NTP host (the stand-in's host and port) does not answer, and no earlier answer is cached
        STAND_IN.ntp.stop();
        // Marks the cached server time as not yet set, so an answer kept from an earlier test
        // cannot be used.
        CachedServerTime.state.initialized.set(false);
        Application app = RuntimeEnvironment.getApplication();
        StartApp.logIn("door", "door-pass", 1);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView message = null;
        // Polls for up to 10 seconds, idling the main looper every 20 ms, until the snackbar's
        // text view appears. It stays null if no snackbar shows, and assertNotNull then fails.
        for (long end = System.currentTimeMillis() + 10000; message == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertNotNull(message);
        assertEquals(app.getString(R.string.time_validation_unknown), message.getText().toString());
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
