package com.melvobex.scanning;

import androidx.fragment.app.Fragment;

import unnamed.CompositeSubscription;

/**
 * Base of the app's fragments: their subscriptions end with them.
 */
public class BaseFragment extends Fragment {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public CompositeSubscription getSubscriptions() {
        return mSubscriptions;
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
