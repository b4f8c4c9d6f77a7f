/*
 * Sends screen views and events to a Google Analytics Tracker and keeps account, user and scanner
 * name set on it. The constructor registers the instance on the event bus. The login, account and
 * logout handlers then update those tracker fields for as long as it stays registered, and the
 * tracker's later hits carry them.
 */
package com.melvobex.scanning.tracking;

import com.melvobex.scanning.onboarding.event.AccountSelectedEvent;
import com.melvobex.scanning.onboarding.event.LoginEvent;
import com.melvobex.scanning.onboarding.event.LogoutEvent;
import com.melvobex.scanning.scan.ScanSource;

import unnamed.EventBus;
import unnamed.HitBuilder;
import com.squareup.otto.Subscribe;
import com.google.android.gms.analytics.Tracker;

public class GoogleTrackingManager implements TrackingManager {
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_USER = "user";
    public static final String KEY_SCANNER = "scanner name";

    private final Tracker mTracker;

    public GoogleTrackingManager(EventBus eventBus, Tracker tracker) {
        eventBus.register(this);
        mTracker = tracker;
    }

    @Override
    public void trackScreen(String screenName) {
        // The screen name is set on the tracker itself, so it also stays on hits sent after this
        // screen view.
        mTracker.set("&cd", screenName);
        mTracker.send(new HitBuilder().set("&t", "screenview").build());
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        // Without a value, the event is counted as 1.
        trackEvent(category, action, label, 1L);
    }

    @Override
    public void trackEvent(String category, String action, String label, long value) {
        HitBuilder builder = new HitBuilder()
                .set("&t", "event")
                .set("&ec", category)
                .set("&ea", action)
                .set("&ev", Long.toString(value));
        // A null label is left off the hit rather than sent empty.
        if (label != null) builder.set("&el", label);
        mTracker.send(builder.build());
    }

    @Override
    public void trackEvent(String category, String action, ScanSource source, long value) {
        trackEvent(category, action, Tracking.getSourceLabel(source), value);
    }

    @Subscribe
    public void onAccountSelected(AccountSelectedEvent event) {
        mTracker.set(KEY_ACCOUNT, event.getAccount().getName());
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        mTracker.set(KEY_USER, event.getUser().getCredentials().getUserName());
        mTracker.set(KEY_SCANNER, event.getUser().getCredentials().getScannerName());
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        // Setting null clears each field, so later hits carry no user, account or scanner.
        mTracker.set(KEY_USER, null);
        mTracker.set(KEY_ACCOUNT, null);
        mTracker.set(KEY_SCANNER, null);
    }
}
