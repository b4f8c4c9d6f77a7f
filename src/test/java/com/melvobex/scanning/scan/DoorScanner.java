package com.melvobex.scanning.scan;

import android.content.Context;

import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.onboarding.model.Credentials;

import org.robolectric.shadows.ShadowLooper;

import rx.observers.Observers;

/**
 * Test steps shared by the side screens' tests: the door user logged in on account 1 through the
 * app's UserManager, and the app's ScanManager started on events as ScanActivity starts it.
 */
public final class DoorScanner {
    private DoorScanner() {
    }

    public static void signIn(Context context) {
        UserManager userManager = ScanningApp.get(context).mUserManager;
        userManager.login(new Credentials("door", "door-pass", "Door 1")).await();
        for (Account account : userManager.getAccounts().toBlocking().value()) {
            if (account.getId() == 1) {
                userManager.selectAccount(account).toBlocking().value();
            }
        }
    }

    /** Signs in, loads the account's events and starts scanning them; gives the app's ScanManager. */
    public static ScanManager startScanning(Context context, int... eventIds) {
        signIn(context);
        ScanSettingsFragment injected = new ScanSettingsFragment();
        ScanningApp.get(context).component().inject(injected);
        injected.mEventManager.getEvents(Observers.empty());
        ShadowLooper.idleMainLooper();
        injected.mScanManager.startScanning(eventIds);
        return injected.mScanManager;
    }
}
