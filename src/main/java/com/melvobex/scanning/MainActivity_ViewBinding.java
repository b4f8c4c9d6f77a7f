/*
 * Extends the base binding to also bind the required content container, running the base toolbar
 * binding first.
 */
package com.melvobex.scanning;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup throws if R.id.event_wrapper is absent from the layout.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.event_wrapper, "field 'mContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    // Subclass fields are cleared before delegating, and the base unbind then clears the toolbar.
    super.unbind();
  }
}
