/*
 * Wraps the frame layout, whose root is a FrameLayout, exposing it both as the root and as the
 * root field. There are no children to look up, so bind only checks for a null view and casts it.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvobex.scanning.R;

import unnamed.Assertions;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, set from the single cast in bind.
   */
  @NonNull
  public final FrameLayout root;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other bindings, parent only informs layout params, and addView performs any
    // attach.
    View root = inflater.inflate(R.layout.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Assertions.fail("rootView");
      return null;
    }
    // A root that is not a FrameLayout throws a ClassCastException here.
    FrameLayout root = (FrameLayout) rootView;

    return new FrameBinding((FrameLayout) rootView, root);
  }
}
