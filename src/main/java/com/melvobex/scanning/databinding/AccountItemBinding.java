/*
 * Wraps the account_item layout, whose root is itself a TextView, so one view serves as both the
 * root and accountName. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching its children.
   */
  @NonNull
  public final TextView accountName;

  private AccountItemBinding(@NonNull TextView rootView, @NonNull TextView accountName) {
    this.rootView = rootView;
    this.accountName = accountName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; addView
    // below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Assertions.fail("rootView");
      return null;
    }
    // A root that is not a TextView fails here with a ClassCastException.
    TextView accountName = (TextView) rootView;

    return new AccountItemBinding((TextView) rootView, accountName);
  }
}
