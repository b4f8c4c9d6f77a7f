/*
 * Drives the events screen for a logged-in door user through four flows: listing an account's
 * events and reloading them with a pull, dropping events on logout mid-load, selecting events to
 * sync and then scan, and filtering by search. Each test logs in with EventsScreen.logIn, opens
 * MainActivity and waits on titles() before acting. The pull test turns on real animations and
 * draw traversals, and the @After method turns them back off.
 */
package com.melvobex.scanning.event;

import static com.melvobex.scanning.event.EventsScreen.await;
import static com.melvobex.scanning.event.EventsScreen.logIn;
import static com.melvobex.scanning.event.EventsScreen.open;
import static com.melvobex.scanning.event.EventsScreen.rows;
import static com.melvobex.scanning.event.EventsScreen.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.scan.ScanActivity;
import com.melvobex.scanning.settings.SettingsActivity;
import com.melvobex.scanning.sync.SyncActivity;
import com.melvobex.scanning.util.rx.EndObserver;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsViewTest {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    @After
    public void drawAsRobolectricDoes() {
        // JUnit runs this after every test, a failing one too, so the pull test's real animation
        // and draw settings never carry into later tests.
        ShadowView.setUseRealViewAnimations(false);
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** A finger dragging the list down. */
    private static void pullDown(View view) {
        // All events share one down time t, and each event's own time steps 10 ms on, with the up
        // at t + 100.
        long t = SystemClock.uptimeMillis();
        // Each move goes further down the screen, 690 px in all from down to up at a fixed x of
        // 100.
        int[] ys = {10, 40, 200, 500, 700};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        // Advancing the main looper a full second lets the release animation run to its end before
        // the test waits on the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void listsTheAccountsEventsAndPullToRefreshReloadsThem() {
        // The pull's spinner animates as the screen is drawn, and its end calls the refresh
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        logIn(2);
        MainActivity activity = open();
        // Account 2 lists a single event.
        await(() -> titles(activity).equals(Arrays.asList("Open Air Cinema")));
        String subtitle = rows(activity).get(0).eventSubtitle.getText().toString();
        // The subtitle must contain the year and end with " - Park Stage", and passing it as the
        // message prints it if the check fails.
        assertTrue(subtitle, subtitle.contains("2027") && subtitle.endsWith(" - Park Stage"));

        // Another account chosen (as the settings screen does), then the list pulled down
        logIn(1);
        // The screen stays open while the account changes, so the second list can only come from
        // the refresh the pull sets off.
        pullDown(activity.findViewById(R.id.refresh_events));
        await(() -> titles(activity).equals(Arrays.asList("Spring Concert", "Summer Festival")));
    }

    @Test
    public void aLoadPendingAtLogoutLeavesNoEventsBehind() {
        logIn(1);
        MainActivity activity = open();
        await(() -> titles(activity).size() == 2);
        // The EventManager is taken from the EventsView inside event_wrapper, so the test can
        // start its own getEvents beside the screen's load.
        EventManager events = ((EventsView) ((ViewGroup) activity.findViewById(R.id.event_wrapper)).getChildAt(0)).mEventManager;

        // AtomicBoolean lets the test thread see the end whichever thread delivers it.
        AtomicBoolean ended = new AtomicBoolean();
        events.getEvents(new EndObserver<List<Event>>() {
            @Override
            public void onEnd() {
                ended.set(true);
            }

            @Override
            public void onNext(List<Event> list) {
            }
        });
        // Logout happens while this load is pending. Once the load ends, event 101, listed before,
        // must no longer be found, so a late result does not refill the manager.
        ScanningApp.get(activity).getMUserManager().logout();
        await(ended::get);

        assertNull(events.getEvent(101));
    }

    @Test
    public void selectedEventsAreSyncedThenScanned() {
        logIn(1);
        MainActivity activity = open();
        await(() -> titles(activity).size() == 2);
        TextView summary = activity.findViewById(R.id.selection_summary);

        // Tapping a row's root toggles its checkbox and updates the summary, which uses the
        // singular for one event.
        rows(activity).get(0).eventRoot.performClick();
        assertTrue(rows(activity).get(0).eventCheckbox.isChecked());
        assertEquals("1 event selected", summary.getText().toString());
        rows(activity).get(1).eventRoot.performClick();
        assertEquals("2 events selected", summary.getText().toString());
        assertEquals(View.VISIBLE, summary.getVisibility());

        // start_scanning hands the selection to SyncActivity. Robolectric only records the intent,
        // so the test starts SyncActivity itself.
        activity.findViewById(R.id.start_scanning).performClick();
        Intent sync = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
        // SyncActivity refreshes the events, syncs their tickets, then opens the scan screen
        SyncActivity syncActivity = Robolectric.buildActivity(SyncActivity.class, sync).setup().get();
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        await(() -> shadowOf(syncActivity).peekNextStartedActivity() != null);
        Intent scan = shadowOf(syncActivity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan intent carries the ids of both selected rows, first row first.
        assertArrayEquals(new int[] {101, 102}, scan.getIntArrayExtra("EXTRA_EVENT_IDS"));
    }

    @Test
    public void theMenusSearchFiltersTheListAndSettingsOpensItsScreen() {
        logIn(1);
        MainActivity activity = open();
        await(() -> titles(activity).size() == 2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // The SearchView is only reachable once the action view is expanded.
        search.expandActionView();

        // The location is searched too, whatever the case
        ((SearchView) search.getActionView()).setQuery("Garden", false);
        // "Garden" matches Summer Festival by its location, not its title.
        await(() -> titles(activity).equals(Arrays.asList("Summer Festival")));
        ((SearchView) search.getActionView()).setQuery("", false);
        // Clearing the query brings both events back.
        await(() -> titles(activity).size() == 2);

        // clickMenuItem runs the activity's menu handling for the settings item, which must start
        // SettingsActivity.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
