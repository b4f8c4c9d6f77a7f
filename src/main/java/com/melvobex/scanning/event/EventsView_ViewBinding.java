/*
 * Binds EventsView's child views into its fields and wires the start-scanning button to
 * onStartScanningClicked through a debouncing listener. The single-argument constructor uses the
 * view itself as the lookup root. unbind nulls every bound field and detaches the click listener,
 * and must not be called twice.
 */
package com.melvobex.scanning.event;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvobex.scanning.R;

public class EventsView_ViewBinding implements Unbinder {
  private EventsView target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View view7f0a0108;

  public EventsView_ViewBinding(EventsView target) {
    this(target, target);
  }

  public EventsView_ViewBinding(final EventsView target, View source) {
    this.target = target;

    View view;
    target.mEvents = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEvents'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.events_empty, "field 'mEmpty'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_events, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mSelectionSummary = Utils.findRequiredViewAsType(source, R.id.selection_summary, "field 'mSelectionSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_scanning, "field 'mStartScanning' and method 'onStartScanningClicked'");
    target.mStartScanning = view;
    view7f0a0108 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps trigger
    // onStartScanningClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartScanningClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvents = null;
    target.mEmpty = null;
    target.mSwipeRefresh = null;
    target.mSelectionSummary = null;
    target.mStartScanning = null;

    // Clearing the listener stops later clicks from reaching the unbound target.
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
