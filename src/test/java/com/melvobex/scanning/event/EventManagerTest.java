/*
 * Checks that with the server stopped, the events screen still lists the events cached by an
 * earlier load and shows the general error. The first open fills the cache from the server.
 * Rebuilding the app's graph then makes the second open read events from disk, while await idles
 * the main looper until each condition holds.
 */
package com.melvobex.scanning.event;

import static com.melvobex.scanning.event.EventsScreen.await;
import static com.melvobex.scanning.event.EventsScreen.logIn;
import static com.melvobex.scanning.event.EventsScreen.open;
import static com.melvobex.scanning.event.EventsScreen.titles;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.app.ScanningApp;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventManagerTest {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    @Test
    public void offlineTheCachedListIsShownWithTheServerError() {
        List<String> both = Arrays.asList("Spring Concert", "Summer Festival");
        logIn(1);
        MainActivity first = open();
        // Waiting for both titles means the load has finished, so the cache now holds the list the
        // offline run needs.
        await(() -> titles(first).equals(both));
        first.finish();

        // The server gone and the app started again: its graph reads the disk cache anew
        STAND_IN.server.stop();
        ScanningApp.get(first).buildComponentAndInject();
        MainActivity activity = open();

        await(() -> titles(activity).equals(both));
        // The expected text is R.string.error_general, matched below against the snackbar's text
        // view, found by the material library's snackbar_text id.
        String error = activity.getString(R.string.error_general);
        await(() -> {
            // The clock check's message (it has no NTP answer here) may come first: time runs on
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return message != null && message.getText().toString().equals(error);
        });
        // A last check that showing the error left the cached rows in place.
        assertEquals(both, titles(activity));
    }
}
