/*
 * Binds the actions layout, a LinearLayout root containing the RecyclerView called actions.
 * inflate creates the view tree, optionally adds it to a parent, and hands it to bind; bind finds
 * the list by id and reports its resource name if it is absent.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actions;

  private ActionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actions) {
    this.rootView = rootView;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // addView attaches it separately.
    View root = inflater.inflate(R.layout.actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.actions;
      // findChildViewById searches beneath rootView; the cast assumes the view with this id is a
      // RecyclerView.
      RecyclerView actions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a missing child is
      // reported before the root is cast.
      return new ActionsBinding((LinearLayout) rootView, actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
