/*
 * Wraps one inflated item_action layout in an object whose final fields hold its root LinearLayout
 * and its date, error icon, subtitle, time and title views, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which does all the lookups once. bind can also be
 * called directly on a view already inflated from the same layout. Each field is set once in the
 * private constructor and never changes.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDate;

  @NonNull
  public final ImageView actionError;

  @NonNull
  public final LinearLayout actionRoot;

  @NonNull
  public final TextView actionSubtitle;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView actionTitle;

  private ItemActionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDate,
      @NonNull ImageView actionError, @NonNull LinearLayout actionRoot,
      @NonNull TextView actionSubtitle, @NonNull TextView actionTime,
      @NonNull TextView actionTitle) {
    this.rootView = rootView;
    this.actionDate = actionDate;
    this.actionError = actionError;
    this.actionRoot = actionRoot;
    this.actionSubtitle = actionSubtitle;
    this.actionTime = actionTime;
    this.actionTitle = actionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is then done explicitly, so bind receives the layout's own
    // root either way.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a break leaves this block, id still names the
    // view that was not found. For example, a missing action_error breaks with id equal to
    // R.id.action_error.
    missingId: {
      id = R.id.action_date;
      TextView actionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionDate == null) {
        break missingId;
      }

      id = R.id.action_error;
      ImageView actionError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionError == null) {
        break missingId;
      }

      // actionRoot is the root itself rather than a child, so it needs no lookup or null check;
      // actionRoot and rootView end up as the same object.
      LinearLayout actionRoot = (LinearLayout) rootView;

      id = R.id.action_subtitle;
      TextView actionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.action_time;
      TextView actionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      return new ItemActionBinding((LinearLayout) rootView, actionDate, actionError, actionRoot,
          actionSubtitle, actionTime, actionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
