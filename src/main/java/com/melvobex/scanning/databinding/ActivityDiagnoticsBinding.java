/*
 * Binds the activity_diagnotics layout: two buttons (cancel and send), an info TextView and a
 * ProgressBar under a LinearLayout root. bind resolves them in the order cancel, info, progress,
 * send and stops at the first missing one, so only that id is named in the failure message and
 * later ids go unchecked.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActivityDiagnoticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView info;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button send;

  private ActivityDiagnoticsBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView info, @NonNull ProgressBar progress, @NonNull Button send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.info = info;
    this.progress = progress;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnoticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diagnotics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnoticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The progress bar carries the platform id android.R.id.progress instead of an app id, so a
      // missing bar is reported by its framework name, android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = (Button) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new ActivityDiagnoticsBinding((LinearLayout) rootView, cancel, info, progress, send);
    }
    // Reached only through a break, with id naming the lookup that failed; for example, a layout
    // lacking the send button gives a message ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
