/*
 * Runs the onboarding flow against the server of the StandInServer rule. It covers typing
 * credentials, a failed login, picking an account, a user with no accounts, restoring the saved
 * user after the app's graph is rebuilt, changing account from settings, and logging out.
 * waitUntil idles the main looper while io work posts back to it. shows() walks a view tree for a
 * TextView with given text, which the tests use to read snackbars and list rows. The logout test
 * also writes rows through the Storio stores and counts them straight from SQLite.
 */
package com.melvobex.scanning.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.account.AccountListFragment;
import com.melvobex.scanning.account.SelectAccountActivity;
import com.melvobex.scanning.action.StorioActionStore;
import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.database.DbOpenHelper;
import com.melvobex.scanning.onboarding.model.Credentials;
import com.melvobex.scanning.onboarding.model.User;
import com.melvobex.scanning.scan.Stats;
import com.melvobex.scanning.scan.StorioStatsStore;
import com.melvobex.scanning.scan.StorioSyncStatusStore;
import com.melvobex.scanning.scan.SyncStatus;
import com.melvobex.scanning.settings.SettingsActivity;
import com.melvobex.scanning.ticket.StorioTicketStore;
import com.melvobex.scanning.api.model.Ticket;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    /**
     * Robolectric builds the application declared for these tests, cast here to ScanningApp, whose
     * UserManager and preferences the checks read.
     */
    private final ScanningApp app = (ScanningApp) RuntimeEnvironment.getApplication();

    /** Polls up to 10 s, letting the main looper run the posts of the io threads. */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Unlike EventsScreen.await, this loop fails with "timed out" by itself and sleeps 10 ms
        // between idles.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                // Sleeping rather than yielding gives io threads real time to finish before the
                // next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** True if a view of the activity shows this text (a snackbar's message, a list row). */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the text as a CharSequence, so a styled Spannable matches too,
        // where String.equals on it would not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Children are searched depth first, and the first match anywhere in the tree returns
        // true.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app as its launcher starts it: MainActivity sends a user who is not onboarded here. */
    private static OnboardingActivity openOnboarding() {
        // A user not yet onboarded makes MainActivity start OnboardingActivity, and that recorded
        // intent is then built into the activity the tests use.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    }

    private static Button typeCredentials(OnboardingActivity activity, String user, String password, String scanner) {
        ((TextView) activity.findViewById(R.id.userNameInput)).setText(user);
        ((TextView) activity.findViewById(R.id.passwordInput)).setText(password);
        ((TextView) activity.findViewById(R.id.scannerNameInput)).setText(scanner);
        // Idling runs the work posted by the text changes before the button's enabled state is
        // read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.loginButton);
    }

    /** Logs in on the credentials step and waits for the account step. */
    private static OnboardingActivity logInOnScreen(String user, String password) {
        OnboardingActivity activity = openOnboarding();
        typeCredentials(activity, user, password, "Gate 1").performClick();
        // The account step is reached once AccountListFragment is the fragment in R.id.root.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.root)
                instanceof AccountListFragment);
        return activity;
    }

    private static View rowShowing(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out as children are searched, so a row not laid out
        // throws as if it were missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    /** Logs door in through the app's UserManager and selects account 1, as the screens do. */
    private void onboardAsDoor() {
        UserManager userManager = app.getMUserManager();
        userManager.login(new Credentials("door", "door-pass", "Gate 1")).await();
        // The bus hands the new cookie to the API's interceptor on the main looper.
        ShadowLooper.idleMainLooper();
        // Account 1 is built here by hand with its name rather than read from the server's list.
        userManager.selectAccount(new Account(1, "Harbour Hall")).toBlocking().value();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logsInAndMovesToTheAccountStep() {
        logInOnScreen("door", "door-pass");

        User user = app.getMUserManager().getUser();
        assertEquals("door", user.getCredentials().getUserName());
        assertEquals("Gate 1", user.getCredentials().getScannerName());
        // Only the user name and scanner name are kept: the password is null in memory and absent
        // from the JSON saved under PREF_USER.
        assertNull(user.getCredentials().getPassword());
        assertNotNull(user.getCookie());
        // No account is chosen yet, so onboarding stays incomplete until the account step picks
        // one.
        assertNull(user.getAccount());
        String saved = app.getSharedPreferences("prefs_user_manager", Context.MODE_PRIVATE)
                .getString("PREF_USER", null);
        assertTrue(saved.contains("\"door\""));
        assertFalse(saved.contains("door-pass"));
        assertFalse(app.getMUserManager().isOnboardingComplete());
    }

    @Test
    public void loginButtonRefusesAnEmptyOrBlankField() {
        OnboardingActivity activity = openOnboarding();
        Button login = activity.findViewById(R.id.loginButton);
        // With all fields empty the button starts disabled.
        assertFalse(login.isEnabled());

        assertTrue(typeCredentials(activity, "door", "door-pass", "Gate 1").isEnabled());
        // Each field is blanked alone: an empty user name, a password of spaces and a scanner name
        // of one space each disable the button, so whitespace-only counts as empty.
        assertFalse(typeCredentials(activity, "", "door-pass", "Gate 1").isEnabled());
        assertFalse(typeCredentials(activity, "door", "   ", "Gate 1").isEnabled());
        assertFalse(typeCredentials(activity, "door", "door-pass", " ").isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheLoginErrorAndStaysOnCredentials() {
        OnboardingActivity activity = openOnboarding();
        Button login = typeCredentials(activity, "door", "wrong", "Gate 1");
        login.performClick();

        // On failure error_login_failed shows, the button is enabled again with its usual label,
        // the credentials fragment stays and no user is saved.
        waitUntil(() -> shows(activity, activity.getString(R.string.error_login_failed)));
        assertTrue(login.isEnabled());
        assertEquals(activity.getString(R.string.button_login), login.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root)
                instanceof OnboardingCredentialsFragment);
        assertNull(app.getMUserManager().getUser());
    }

    @Test
    public void pickingAnAccountSelectsItAndOpensTheEvents() {
        OnboardingActivity activity = logInOnScreen("door", "door-pass");
        String loginCookie = app.getMUserManager().getUser().getCookie();
        RecyclerView accounts = activity.findViewById(R.id.recyclerView);
        // door has two accounts, and waiting for "Park Stage" as well makes sure the rows are
        // bound, not only counted.
        waitUntil(() -> accounts.getAdapter().getItemCount() == 2 && shows(accounts, "Park Stage"));
        assertTrue(shows(accounts, "Harbour Hall"));

        // Picking Park Stage selects account 2, finishes onboarding and starts MainActivity.
        rowShowing(accounts, "Park Stage").performClick();
        waitUntil(activity::isFinishing);

        User user = app.getMUserManager().getUser();
        assertEquals(2, user.getAccount().getId());
        // Selecting an account replaces the login cookie with a new one.
        assertNotEquals(loginCookie, user.getCookie());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new cookie is the one the events screen loads with: account 2's event.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> shows(main, "Open Air Cinema"));
        // Account 1's event is absent, so the list was loaded with account 2's cookie.
        assertFalse(shows(main, "Spring Concert"));
    }

    @Test
    public void aUserWithoutAccountsIsToldSo() {
        OnboardingActivity activity = logInOnScreen("idle", "idle-pass");

        // idle logs in but has no accounts, so error_no_accounts shows on the account step.
        waitUntil(() -> shows(activity, activity.getString(R.string.error_no_accounts)));
    }

    @Test
    public void aRestartedAppRestoresTheUserAndOpensTheEvents() {
        onboardAsDoor();
        UserManager before = app.getMUserManager();

        // A restarted app: a new graph over the same saved preferences, as ScanningApp.onCreate builds it.
        app.buildComponentAndInject();

        // A new UserManager that still returns door with account 1 shows the user was restored
        // from the saved preferences.
        assertNotSame(before, app.getMUserManager());
        User user = app.getMUserManager().getUser();
        assertEquals("door", user.getCredentials().getUserName());
        assertEquals(1, user.getAccount().getId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An onboarded user stays on MainActivity, which neither finishes nor starts another
        // activity.
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> shows(main, "Spring Concert"));
    }

    @Test
    public void settingsChangeAccountOpensTheAccountListAndSelectsAnother() {
        onboardAsDoor();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The button may not exist right after setup, so the test polls for it before clicking.
        waitUntil(() -> settings.findViewById(R.id.preferenceButton) != null);

        settings.findViewById(R.id.preferenceButton).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // preferenceButton opens SelectAccountActivity, whose account list is picked from as in
        // the onboarding step.
        assertEquals(SelectAccountActivity.class.getName(), next.getComponent().getClassName());
        SelectAccountActivity select = Robolectric.buildActivity(SelectAccountActivity.class, next).setup().get();
        RecyclerView accounts = select.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(accounts, "Park Stage"));
        rowShowing(accounts, "Park Stage").performClick();

        waitUntil(select::isFinishing);
        assertEquals(2, app.getMUserManager().getUser().getAccount().getId());
    }

    @Test
    public void logoutClearsUserCacheAndStoresAndReturnsToOnboarding() {
        onboardAsDoor();
        // The controller is kept so the test can pause MainActivity before settings opens and
        // resume it after logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> shows(main.get(), "Spring Concert"));
        // From here on the stores write before their calls return (the log lines of the screens too).
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        fillStores();
        // The events load filled the prefs_cache preferences, which logout must empty.
        assertFalse(app.getSharedPreferences("prefs_cache", Context.MODE_PRIVATE).getAll().isEmpty());

        // Pausing first puts MainActivity behind settings, and resuming it after logout is what
        // sends it to onboarding.
        main.pause();
        SettingsActivity.start(main.get());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        settings.findViewById(R.id.logout).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(settings.isFinishing());
        assertNull(app.getMUserManager().getUser());
        assertFalse(app.getSharedPreferences("prefs_user_manager", Context.MODE_PRIVATE).contains("PREF_USER"));
        assertTrue(app.getSharedPreferences("prefs_cache", Context.MODE_PRIVATE).getAll().isEmpty());
        // Every table reads zero after logout, scans included, though fillStores wrote no scan.
        assertEquals("{actions=0, log=0, scans=0, stats=0, sync_status=0, tickets=0}", rowCounts().toString());
        main.resume();
        // Resuming MainActivity with no user makes it start OnboardingActivity.
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row in each store a logout must clear but scans (an unsynced scan asks for a sync first). */
    private void fillStores() {
        // A new DbOpenHelper over the app's context opens the database the app's stores share, so
        // rows written here are the ones logout must clear.
        DbOpenHelper db = new DbOpenHelper(app);
        Ticket ticket = new Ticket();
        // The row id comes from Ticket.generateId over event 101 and ticket 1.
        ticket.id = Ticket.generateId(101, 1);
        ticket.eventId = 101;
        ticket.ticketId = 1;
        ticket.code = "100000000001";
        ticket.ticketTypeId = 11;
        new StorioTicketStore(db).saveTicket(ticket);
        SyncStatus status = new SyncStatus();
        status.eventId = 101;
        new StorioSyncStatusStore(db).saveSyncStatus(status);
        Stats stats = new Stats();
        stats.eventId = 101;
        new StorioStatsStore(db).saveStats(stats);
        Action action = new Action();
        action.type = Action.TYPE_VALID_ENTRY;
        action.label = "ticket";
        new StorioActionStore(db).saveAction(action);
        // log is never written here yet must be non-empty, since the screens' own log lines,
        // written inline since the io hook, fill it.
        Map<String, Integer> counts = rowCounts();
        for (String table : new String[]{"actions", "log", "stats", "sync_status", "tickets"}) {
            assertTrue(table, counts.get(table) > 0);
        }
    }

    private Map<String, Integer> rowCounts() {
        SQLiteDatabase db = new DbOpenHelper(app).getReadableDatabase();
        // Counts come straight from SQLite with one COUNT(*) per table, and the TreeMap orders the
        // names so toString prints them in a fixed order.
        Map<String, Integer> counts = new TreeMap<>();
        for (String table : new String[]{"actions", "log", "scans", "stats", "sync_status", "tickets"}) {
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
                c.moveToFirst();
                counts.put(table, c.getInt(0));
            }
        }
        return counts;
    }
}
