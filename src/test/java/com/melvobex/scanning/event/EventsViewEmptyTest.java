/*
 * Checks the empty state: with the server answering from no-events.json, logging in with account 3
 * leaves the list with no rows and makes events_empty visible with its text. await idles the main
 * looper until the visibility flips, since the load answers asynchronously.
 */
package com.melvobex.scanning.event;

import static com.melvobex.scanning.event.EventsScreen.await;
import static com.melvobex.scanning.event.EventsScreen.logIn;
import static com.melvobex.scanning.event.EventsScreen.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.StandInServer;

import java.nio.file.Paths;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsViewEmptyTest {
    /** door's only account has no events. */
    @ClassRule
    public static final StandInServer STAND_IN =
            new StandInServer(Paths.get("src/test/resources/com/melvobex/scanning/event/no-events.json"));

    @Test
    public void anAccountWithoutEventsShowsEventsEmpty() {
        logIn(3);
        MainActivity activity = open();
        TextView empty = activity.findViewById(R.id.events_empty);
        // The view is looked up once before waiting, so the loop only re-reads its visibility.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.events_empty), empty.getText().toString());
        // Zero comes from the adapter's item count, so no event reached the list at all, not
        // merely none drawn.
        assertEquals(0, EventsScreen.rows(activity).size());
    }
}
