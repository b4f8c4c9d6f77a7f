/*
 * Checks the diagnostics screen against the server held by the class rule: each test signs in or
 * sets a user, opens the screen, taps send and reads what the server recorded. IO work is swapped
 * for an immediate scheduler for the whole class, so the upload runs inline and the server's list
 * can be read right after the tap. The server lives across every test of the class, so each test
 * counts its diagnostics first and compares against that count.
 */
package com.melvobex.scanning.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.model.Credentials;
import com.melvobex.scanning.onboarding.model.User;
import com.melvobex.scanning.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsActivityTest {
    @ClassRule public static final StandInServer STAND_IN = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void runIoWorkInline() {
        // Work scheduled on the IO scheduler then runs at once on the calling thread, so the
        // upload is done before send() returns; resetting after the class gives other test classes
        // the normal scheduler.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        RxJavaHooks.reset();
    }

    /**
     * Opens the screen through create, start and resume, and checks it shows the confirmation text
     * before anything is sent. It then taps send and drains the main looper, so main-thread work
     * such as the toast, finish or snackbar has run when the test looks.
     */
    private DiagnosticsActivity send() {
        DiagnosticsActivity screen = Robolectric.buildActivity(DiagnosticsActivity.class).setup().get();
        assertEquals(app.getString(R.string.diagnostics_confirmation), ((TextView) screen.findViewById(R.id.info)).getText().toString());
        screen.findViewById(R.id.send).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void sendsTheDetailsAndSpeedTestAndSaysSo() {
        StartApp.logIn("door", "door-pass", 1);
        int before = STAND_IN.server.getDiagnostics().size();
        DiagnosticsActivity screen = send();

        List<JsonObject> received = STAND_IN.server.getDiagnostics();
        assertEquals(before + 1, received.size());
        // The newest entry is the one this test sent; it must carry a non-empty object for each of
        // the five detail groups.
        JsonObject diagnostics = received.get(received.size() - 1);
        for (String details : new String[] {"deviceDetails", "runtimeDetails", "appDetails", "networkDetails", "wifiDetails"}) {
            assertTrue(details, diagnostics.getAsJsonObject(details).size() > 0);
        }
        assertEquals("door", diagnostics.getAsJsonObject("user").getAsJsonObject("credentials").get("userName").getAsString());
        assertTrue(diagnostics.getAsJsonObject("speedTest").has("10kb"));
        assertTrue(diagnostics.getAsJsonObject("speedTest").has("100kb"));
        assertTrue(diagnostics.has("log"));
        assertEquals(app.getString(R.string.diagnostics_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoActiveNetworkTheDetailsSayOfflineAndStillGoOut() {
        StartApp.logIn("door", "door-pass", 1);
        // With no active network the screen must report being offline, yet the upload still
        // reaches the server, with networkDetails.connected set to false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = STAND_IN.server.getDiagnostics().size();
        send();

        List<JsonObject> received = STAND_IN.server.getDiagnostics();
        assertEquals(before + 1, received.size());
        assertFalse(received.get(before).getAsJsonObject("networkDetails").get("connected").getAsBoolean());
    }

    @Test
    public void aRefusedSendShowsItsErrorAndStaysOpen() {
        // Sets a user directly, with no password and the value "expired", instead of logging in;
        // the send is refused, so the server's list keeps its length.
        ScanningApp.get(app).setUserForTesting(new User(new Credentials("door", null, "Door 1"), new Account(1, "Harbour Hall"), "expired"));
        int before = STAND_IN.server.getDiagnostics().size();
        DiagnosticsActivity screen = send();

        assertEquals(before, STAND_IN.server.getDiagnostics().size());
        // The error shows in a snackbar, and the screen goes back to a state where send can be
        // tapped again: button enabled, progress hidden, not finishing.
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.error_login_failed), message.getText().toString());
        assertTrue(screen.findViewById(R.id.send).isEnabled());
        assertEquals(View.GONE, screen.findViewById(android.R.id.progress).getVisibility());
        assertFalse(screen.isFinishing());
    }
}
