/*
 * Binds the activity_settings layout, a LinearLayout root with a logout Button. bind locates the
 * button by id, builds the binding on success and otherwise reports the missing id's resource
 * name; both inflate overloads end there.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button logout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button logout) {
    this.rootView = rootView;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // addView then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.logout;
      // The cast assumes the view with id logout is a Button; a missing view instead breaks to the
      // report below.
      Button logout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, logout);
    }
    // A layout without the button yields a message ending in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
