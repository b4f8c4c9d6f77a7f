/*
 * Binds the activity_sync layout, a LinearLayout root holding a ProgressBar and a TextView for
 * progress text. bind looks up the bar and then the text, stops at the first missing one and
 * reports only that id; the inflate overloads create the tree and pass it to bind.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ActivitySyncBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the addView call below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The bar uses the framework id android.R.id.progress while the text uses the app id
      // progress_text, so the two ids come from different R classes.
      id = android.R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ActivitySyncBinding((LinearLayout) rootView, progress, progressText);
    }
    // For a missing bar the name comes from the android package, as in android:id/progress; for
    // missing text it is in the app's package and ends in id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
