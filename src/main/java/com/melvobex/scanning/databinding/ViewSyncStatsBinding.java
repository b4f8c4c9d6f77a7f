/*
 * Binds the view_sync_stats layout, which supplies two text views, syncStatsNumbers and
 * syncStatsTime. inflate adds the layout into a required parent and binds that parent, so getRoot
 * returns the caller's container. bind may also be used on any view that already contains both
 * IDs.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSyncStatsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView syncStatsNumbers;

  @NonNull
  public final TextView syncStatsTime;

  private ViewSyncStatsBinding(@NonNull View rootView, @NonNull TextView syncStatsNumbers,
      @NonNull TextView syncStatsTime) {
    this.rootView = rootView;
    this.syncStatsNumbers = syncStatsNumbers;
    this.syncStatsTime = syncStatsTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Assertions.fail("parent");
      return null;
    }
    // The return value of inflate is ignored because, with a non-null parent, it is parent itself.
    inflater.inflate(R.layout.view_sync_stats, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSyncStatsBinding bind(@NonNull View rootView) {
    int id;
    // syncStatsNumbers is looked up before syncStatsTime. If both are missing, only
    // syncStatsNumbers is reported, because the first break ends the block.
    missingId: {
      id = R.id.syncStatsNumbers;
      TextView syncStatsNumbers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncStatsNumbers == null) {
        break missingId;
      }

      id = R.id.syncStatsTime;
      TextView syncStatsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncStatsTime == null) {
        break missingId;
      }

      return new ViewSyncStatsBinding(rootView, syncStatsNumbers, syncStatsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
