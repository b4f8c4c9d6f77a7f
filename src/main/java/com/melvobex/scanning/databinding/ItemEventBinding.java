/*
 * Holds the views of one item_event layout: the root LinearLayout, a checkbox, and title and
 * subtitle text views. inflate creates the layout and hands its root to bind, which finds each
 * child once by ID and stores it in a final field. bind can also be reused on a root view inflated
 * elsewhere from the same layout.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox eventCheckbox;

  @NonNull
  public final LinearLayout eventRoot;

  @NonNull
  public final TextView eventSubtitle;

  @NonNull
  public final TextView eventTitle;

  private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull CheckBox eventCheckbox,
      @NonNull LinearLayout eventRoot, @NonNull TextView eventSubtitle,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventCheckbox = eventCheckbox;
    this.eventRoot = eventRoot;
    this.eventSubtitle = eventSubtitle;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first missing view. The error path below turns the
    // last ID stored in id into its resource name for the message.
    missingId: {
      id = R.id.event_checkbox;
      CheckBox eventCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (eventCheckbox == null) {
        break missingId;
      }

      // eventRoot and rootView are the same LinearLayout, so this cast is the only check that the
      // root has the expected type.
      LinearLayout eventRoot = (LinearLayout) rootView;

      id = R.id.event_subtitle;
      TextView eventSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventSubtitle == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ItemEventBinding((LinearLayout) rootView, eventCheckbox, eventRoot, eventSubtitle,
          eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
