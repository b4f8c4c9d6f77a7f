/*
 * Binds setting_account_button, whose root is itself a Button. There are no children to search, so
 * bind only checks the root for null and casts it. rootView and preferenceButton then refer to the
 * same Button.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;

public final class SettingAccountButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button preferenceButton;

  private SettingAccountButtonBinding(@NonNull Button rootView,
      @NonNull Button preferenceButton) {
    this.rootView = rootView;
    this.preferenceButton = preferenceButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAccountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAccountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the button layout params from parent; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_account_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAccountButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Assertions.fail("rootView");
      return null;
    }

    // A root that is not a Button fails here with ClassCastException rather than through a
    // missing-view message.
    Button preferenceButton = (Button) rootView;

    return new SettingAccountButtonBinding((Button) rootView, preferenceButton);
  }
}
