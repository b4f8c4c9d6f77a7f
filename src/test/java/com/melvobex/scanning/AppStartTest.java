/*
 * Checks where a launch lands: a new user at OnboardingActivity, and a user logged in with account
 * 1 at MainActivity.
 */
package com.melvobex.scanning;

import static org.junit.Assert.assertEquals;

import com.melvobex.scanning.onboarding.OnboardingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One scanning and NTP server for the whole class, with scanning.server pointing the app at it
     * before either test starts.
     */
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    @Test
    public void newUserStartsAtOnboarding() {
        assertEquals(OnboardingActivity.class, StartApp.launch().getClass());
    }

    @Test
    public void onboardedUserStartsAtTheEvents() {
        StartApp.logIn("door", "door-pass", 1);

        assertEquals(MainActivity.class, StartApp.launch().getClass());
    }
}
