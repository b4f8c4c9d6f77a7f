/*
 * Lists the user's accounts and lets them pick one. onCreate injects the error handler and view
 * model factory and only then obtains the view model. onViewCreated wires swipe-to-refresh and the
 * list and starts the first load. Loading and selecting each subscribe to a Single from the view
 * model through the main-thread scheduler and keep the subscription in the inherited set. Both
 * outcomes clear the busy state (spinner or disabled list), and errors are logged and shown.
 */
package com.melvobex.scanning.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import com.melvobex.scanning.BaseFragment;
import com.melvobex.scanning.R;
import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.databinding.AccountListBinding;

import java.util.List;
import java.util.Objects;

import com.melvobex.error.ErrorHandler;
import unnamed.ViewBindingDelegate;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.MessageBar;
import unnamed.SingleActionSubscriber;
import kotlin.reflect.KProperty;
import rx.Single;
import unnamed.ViewModelSource;
import unnamed.SingleMapper;
import unnamed.DelegatedPropertyRef;

public final class AccountListFragment extends BaseFragment implements AccountClickListener {
    /**
     * Gives the binding for the current view through AccountListBinder and is read again on every
     * getBinding call.
     */
    private final ViewBindingDelegate bindingDelegate;
    private final AccountAdapter adapter;

    /**
     * Null until the injector runs inside onCreate.
     */
    public ErrorHandler errorHandler;

    public ViewModelFactory viewModelFactory;

    public AccountListViewModel viewModel;

    public AccountListFragment() {
        super();
        this.bindingDelegate = new ViewBindingDelegate(this, AccountListBinder.INSTANCE);
        // Built once per fragment, so it outlives view recreation and is reattached in
        // onViewCreated.
        this.adapter = new AccountAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next line reads viewModelFactory, which is null
        // until then.
        ScanningApp.get(getContext()).component().inject(this);
        setViewModel((AccountListViewModel) new ViewModelSource(Objects.requireNonNull(requireActivity()), getViewModelFactory()).obtain(AccountListViewModel.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated directly; the binding is later built from this view by the
        // delegate.
        return inflater.inflate(R.layout.account_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_select_account));
        getBinding().swipeRefreshLayout.setColorSchemeResources(R.color.accent);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::refreshAccounts);
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Loads each time a view is created, not only when the user swipes.
        refreshAccounts();
    }

    @Override
    public void onAccountClicked(Account account) {
        // The list stays disabled while a selection is pending, which blocks a second tap, and
        // both callbacks enable it again.
        getBinding().recyclerView.setEnabled(false);
        getSubscriptions().add(Single.create(new SingleMapper(getViewModel().selectAccount(account), AndroidSchedulers.mainThread(), (byte) 1))
                .subscribe(new SingleActionSubscriber(error -> {
                    getBinding().recyclerView.setEnabled(true);
                    getErrorHandler().logError((Throwable) error);
                    getErrorHandler().showError((Throwable) error, getBinding().recyclerView);
                }, accountResponse -> {
                    // On success the response is not used beyond enabling the list again.
                    getBinding().recyclerView.setEnabled(true);
                })));
    }

    @SuppressWarnings("unchecked")
    private void refreshAccounts() {
        // The spinner is started here so the first load, which comes from no swipe, shows it too.
        getBinding().swipeRefreshLayout.setRefreshing(true);
        getSubscriptions().add(Single.create(new SingleMapper(getViewModel().getAccounts(), AndroidSchedulers.mainThread(), (byte) 1))
                .subscribe(new SingleActionSubscriber(error -> {
                    getBinding().swipeRefreshLayout.setRefreshing(false);
                    getErrorHandler().logError((Throwable) error);
                    getErrorHandler().showError((Throwable) error, getBinding().recyclerView);
                }, (accounts -> {
                    getBinding().swipeRefreshLayout.setRefreshing(false);
                    bindAccounts((List<Account>) accounts);
                }))));
    }

    private void bindAccounts(List<Account> accounts) {
        // An empty result shows an error bar, but the list is still submitted so earlier rows are
        // cleared.
        if (accounts.isEmpty()) {
            MessageBar snackbar = MessageBar.make(getBinding().recyclerView, getString(R.string.error_no_accounts), Snackbar.LENGTH_SHORT);
            snackbar.view.setBackgroundResource(R.color.error);
            snackbar.show();
        }
        adapter.submitList(accounts);
    }

    private AccountListBinding getBinding() {
        // delegatedProperties[0] describes this binding property to the delegate.
        return (AccountListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    static final KProperty[] delegatedProperties =
            {new DelegatedPropertyRef(AccountListFragment.class,
                    "getBinding()Lcom/melvobex/scanning/databinding/AccountListBinding;")};

    public final AccountAdapter getAdapter() {
        return this.adapter;
    }

    public final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public final void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public final AccountListViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(AccountListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
