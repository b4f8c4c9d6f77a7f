/*
 * Turns an inflated account-list view into its generated binding, and is used as one shared
 * instance by the fragment's binding delegate. The string given to the superclass is the signature
 * of the bind method it wraps.
 */
package com.melvobex.scanning.account;

import android.view.View;

import com.melvobex.scanning.databinding.AccountListBinding;

import unnamed.BindInvocation;
import kotlin.jvm.functions.Function1;

final class AccountListBinder extends BindInvocation implements Function1 {
    public static final AccountListBinder INSTANCE = new AccountListBinder();

    public AccountListBinder() {
        super(AccountListBinding.class,
                "bind(Landroid/view/View;)Lcom/melvobex/scanning/databinding/AccountListBinding;");
    }

    public final AccountListBinding invoke(View view) {
        AccountListBinding bind = AccountListBinding.bind(view);
        return bind;
    }

    /**
     * This is the untyped Function1 entry point; it casts the argument to View before binding.
     */
    @Override
    public Object invoke(Object view) {
        return invoke((View) view);
    }
}
