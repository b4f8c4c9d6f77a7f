/*
 * Binds the scan_progress layout, which exposes no child views, only a root. inflate adds the
 * layout's views straight into parent and then binds parent itself, so getRoot returns the
 * container passed in, not a newly created view.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;

public final class ScanProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ScanProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Assertions.fail("parent");
      return null;
    }
    // The two-argument inflate attaches to a non-null parent, which is why parent is required
    // here.
    inflater.inflate(R.layout.scan_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ScanProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Assertions.fail("rootView");
      return null;
    }
    return new ScanProgressBinding(rootView);
  }
}
