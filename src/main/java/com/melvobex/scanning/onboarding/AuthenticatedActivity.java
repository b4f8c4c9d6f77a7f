package com.melvobex.scanning.onboarding;

import android.content.Intent;
import android.os.Bundle;

import com.melvobex.scanning.BaseActivity;
import com.melvobex.scanning.app.ScanningApp;

/**
 * A screen for an onboarded user only: anyone else is sent to onboarding, also on coming back to
 * the screen after a logout.
 */
public abstract class AuthenticatedActivity extends BaseActivity {
    protected UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanningApp.get(this).component().inject(this);
        sendToOnboardingIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendToOnboardingIfNeeded();
    }

    private void sendToOnboardingIfNeeded() {
        if (!isFinishing() && !userManager.isOnboardingComplete()) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
        }
    }
}
