package com.melvobex.scanning.account;

import android.os.Bundle;

import com.melvobex.scanning.BaseActivity;
import com.melvobex.scanning.R;
import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.event.AccountSelectedEvent;
import com.squareup.otto.Subscribe;

/**
 * Lets a logged-in user pick another account (from Settings); closes once the account is selected.
 */
public final class SelectAccountActivity extends BaseActivity {

    /** Set by SelectAccountActivity_MembersInjector; AccountListFragment makes its view model with its own. */
    public ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanningApp.get(this).component().inject(this);
        setContentView(R.layout.frame);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, new AccountListFragment())
                    .commit();
        }
        mBus.register(this);
    }

    @Override
    protected void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    /**
     * UserManager posts this once the server has selected the account and the new cookie is saved.
     */
    @Subscribe
    public void onAccountSelected(AccountSelectedEvent event) {
        finish();
    }
}
