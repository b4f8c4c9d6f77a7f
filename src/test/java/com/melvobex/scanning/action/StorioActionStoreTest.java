/*
 * Checks StorioActionStore on its own database. getActions emits the whole list newest first when
 * subscribed and after each change, clear empties it, and saving past MAX_ROWS trims the oldest
 * rows.
 */
package com.melvobex.scanning.action;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.database.DbOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

// The store alone on its database, without the app, whose own stores share the file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorioActionStoreTest {
    private StorioActionStore store;

    @Before
    public void runStoreWorkInline() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The IO hook is set first, so each store call has finished when it returns.
        store = new StorioActionStore(new DbOpenHelper(RuntimeEnvironment.getApplication()));
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static Action action(long timestamp) {
        Action action = new Action();
        action.timestamp = timestamp;
        action.type = Action.TYPE_VALID_ENTRY;
        action.label = "ticket " + timestamp;
        return action;
    }

    @Test
    public void listsActionsNewestFirstAndEmitsOnChange() {
        List<List<Action>> emitted = new ArrayList<>();
        // One emission on subscribe plus one for each of the three saves gives four lists. The
        // last holds 300, 200, 100, although they were saved as 100, 300, 200.
        store.getActions().subscribe(emitted::add);
        store.saveAction(action(100));
        store.saveAction(action(300));
        store.saveAction(action(200));

        List<Action> latest = emitted.get(emitted.size() - 1);
        assertEquals(4, emitted.size());
        assertEquals(300, latest.get(0).timestamp);
        assertEquals(200, latest.get(1).timestamp);
        assertEquals(100, latest.get(2).timestamp);

        store.clear();
        // clear also triggers an emission, and that emission is an empty list.
        assertEquals(0, emitted.get(emitted.size() - 1).size());
    }

    @Test
    public void trimsRowsFarBelowTheNewest() {
        for (int i = 1; i <= StorioActionStore.MAX_ROWS + 5; i++) {
            store.saveAction(action(i));
        }

        List<Action> actions = store.getActions().toBlocking().first();
        // After saving timestamps 1 to MAX_ROWS + 5, MAX_ROWS + 1 rows remain. Timestamps 5
        // through MAX_ROWS + 5 stay and 1 to 4 are gone, so the oldest row left, last in the list,
        // is 5.
        assertEquals(StorioActionStore.MAX_ROWS + 1, actions.size());
        assertEquals(5, actions.get(actions.size() - 1).timestamp);
    }
}
