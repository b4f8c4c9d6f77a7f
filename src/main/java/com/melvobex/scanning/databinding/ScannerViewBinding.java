/*
 * Exposes the scannerEditText view of the scanner_view layout. inflate places the layout's views
 * into the given parent and then searches that parent. The stored root is therefore the caller's
 * container, and scannerEditText is found among its descendants.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText scannerEditText;

  private ScannerViewBinding(@NonNull View rootView, @NonNull EditText scannerEditText) {
    this.rootView = rootView;
    this.scannerEditText = scannerEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Assertions.fail("parent");
      return null;
    }
    // There is no attach flag: the views always join parent, and the returned binding's root is
    // parent.
    inflater.inflate(R.layout.scanner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScannerViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one failure exit. On a miss, id is
    // R.id.scannerEditText, and its resource name goes into the failure message.
    missingId: {
      id = R.id.scannerEditText;
      EditText scannerEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (scannerEditText == null) {
        break missingId;
      }

      return new ScannerViewBinding(rootView, scannerEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
