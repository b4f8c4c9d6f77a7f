/*
 * Drives the app's own UserManager against the class-wide StandInServer rule. A login is awaited
 * through get(), and the accounts are read by blocking on a Single. A refused login is checked by
 * its HTTP status, and a bus event posted from another thread is followed into the view model's
 * LiveData.
 */
package com.melvobex.scanning.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.melvobex.scanning.StandInServer;
import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.event.AccountSelectedEvent;
import com.melvobex.scanning.onboarding.model.Credentials;
import com.melvobex.scanning.onboarding.model.OnboardingStep;
import com.melvobex.scanning.util.MainThreadBus;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/**
 * The app's streams as its managers use them: Completable, Single and LiveData, and the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    private final UserManager users = ((ScanningApp) RuntimeEnvironment.getApplication()).getMUserManager();

    @Test
    public void loginCompletesAndTheAccountsArriveAsASingle() {
        // get() waits for the login and gives back its error, which is null on success; idling the
        // main looper then runs what the login posted there.
        Throwable error = users.login(new Credentials("door", "door-pass", "Gate")).get();
        ShadowLooper.idleMainLooper();

        assertEquals(null, error);
        // toBlocking().value() waits for the Single's one value.
        List<Account> accounts = users.getAccounts().toBlocking().value();
        assertEquals(2, accounts.size());
    }

    @Test
    public void aRefusedLoginReachesTheErrorPath() {
        Throwable error = users.login(new Credentials("door", "wrong", "Gate")).get();

        // A wrong password surfaces as an HttpException with status 401, and no user is kept.
        assertEquals(401, ((HttpException) error).code());
        assertEquals(null, users.getUser());
    }

    @Test
    public void busEventsPostedOffTheMainThreadReachTheMainThread() throws Exception {
        MainThreadBus bus = new MainThreadBus();
        OnboardingViewModel viewModel = new OnboardingViewModel(users, bus);
        // A one-element array lets the observer lambda record whether it ran on the main looper.
        boolean[] onMain = new boolean[1];
        viewModel.getStep().observeForever(step -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());

        // join makes sure the post happened off the main thread; only idling the main looper then
        // delivers it and moves the step to COMPLETED.
        Thread poster = new Thread(() -> bus.post(new AccountSelectedEvent(new Account(1, "Harbour Hall"))));
        poster.start();
        poster.join();
        ShadowLooper.idleMainLooper();

        assertEquals(OnboardingStep.COMPLETED, viewModel.getStep().getValue());
        assertTrue(onMain[0]);
    }
}
