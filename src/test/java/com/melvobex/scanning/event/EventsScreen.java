package com.melvobex.scanning.event;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.databinding.ItemEventBinding;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.onboarding.model.Credentials;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Steps the events tests share: door's login with an account, and waiting for the screen. */
final class EventsScreen {
    private EventsScreen() {
    }

    /** Logs door in and chooses the account, as the onboarding screens do through UserManager. */
    static void logIn(int accountId) {
        UserManager users = ScanningApp.get(RuntimeEnvironment.getApplication()).getMUserManager();
        users.login(new Credentials("door", "door-pass", "Gate 1")).await(10, TimeUnit.SECONDS);
        // The new cookie reaches the API client through the bus, on the main looper
        ShadowLooper.idleMainLooper();
        for (Account account : users.getAccounts().toBlocking().value()) {
            if (account.getId() == accountId) {
                users.selectAccount(account).toBlocking().value();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles the main looper until the condition holds, for up to 10 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The list's rows as laid out on screen, by position. */
    static List<ItemEventBinding> rows(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        RecyclerView events = activity.findViewById(R.id.events);
        events.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        events.layout(0, 0, 480, 800);
        List<ItemEventBinding> rows = new ArrayList<>();
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            rows.add(((EventsAdapter.ViewHolder) events.findViewHolderForAdapterPosition(i)).binding);
        }
        return rows;
    }

    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (ItemEventBinding row : rows(activity)) {
            titles.add(row.eventTitle.getText().toString());
        }
        return titles;
    }
}
