package com.melvobex.scanning.action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melvobex.scanning.BaseActivity_ViewBinding;
import com.melvobex.scanning.R;

public final class ActionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActionListActivity target;

  public ActionListActivity_ViewBinding(ActionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionListActivity_ViewBinding(ActionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // This view is required. A layout without R.id.actions throws during binding; the activity
    // itself finds the list through its lazy recyclerView delegate.
    Utils.findRequiredViewAsType(source, R.id.actions, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
