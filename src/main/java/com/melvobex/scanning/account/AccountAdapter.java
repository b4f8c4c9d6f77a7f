/*
 * Shows accounts in a RecyclerView, one row per account with its name, and passes a tapped row's
 * account to the listener given at construction. New lists go in through the inherited submitList,
 * and the diff callback decides which rows changed: matching ids mean the same row, and equals
 * decides whether that row must be rebound.
 */
package com.melvobex.scanning.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.databinding.AccountItemBinding;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class AccountAdapter extends ListAdapter {
    private final AccountClickListener accountClickListener;

    public AccountAdapter(AccountClickListener accountClickListener) {
        super(new AccountDiffCallback());
        this.accountClickListener = accountClickListener;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind((Account) getItem(position), accountClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * RecyclerView calls this untyped override; the cast holds because every holder here comes
     * from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public static final class AccountDiffCallback extends DiffUtil.ItemCallback {
        public boolean areItemsTheSame(Account oldItem, Account newItem) {
            // Rows are matched by id, so an account whose name changes keeps its row and is only
            // rebound.
            return oldItem.getId() == newItem.getId();
        }

        public boolean areContentsTheSame(Account oldItem, Account newItem) {
            return oldItem.equals(newItem);
        }

        /**
         * DiffUtil calls these untyped overrides; any item that is not an Account fails the cast
         * with a ClassCastException.
         */
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((Account) oldItem, (Account) newItem);
        }

        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((Account) oldItem, (Account) newItem);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AccountItemBinding binding;

        public ViewHolder(AccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AccountItemBinding getBinding() {
            return binding;
        }

        /**
         * The click lambda captures this account, so rebinding a recycled holder replaces the
         * previous account's listener.
         */
        public final void bind(Account account, AccountClickListener accountClickListener) {
            binding.accountName.setText(account.getName());
            binding.getRoot().setOnClickListener(v -> accountClickListener.onAccountClicked(account));
        }
    }
}
