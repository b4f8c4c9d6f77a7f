/*
 * Binds the activity_main layout, a LinearLayout root with a nested LinearLayout named
 * eventWrapper. Both inflate overloads converge on bind, which fetches that one child by id.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventWrapper;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eventWrapper) {
    this.rootView = rootView;
    this.eventWrapper = eventWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without attaching; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.event_wrapper;
      // A view with this id must be a LinearLayout, or the cast throws; if the view is absent, the
      // break leads to the error path instead.
      LinearLayout eventWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventWrapper == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, eventWrapper);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message,
    // here ending in id/event_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
