/*
 * Binds the view_events layout into a caller-supplied parent. It gives access to the events
 * RecyclerView, a SwipeRefreshLayout, an empty-list text, a selection summary text and a floating
 * start-scanning button. inflate adds the layout's views directly to parent, and bind then
 * searches parent for the five IDs, so the binding's root is the parent container. bind stops at
 * the first missing view and reports its resource name.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEventsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final TextView eventsEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshEvents;

  @NonNull
  public final TextView selectionSummary;

  @NonNull
  public final FloatingActionButton startScanning;

  private ViewEventsBinding(@NonNull View rootView, @NonNull RecyclerView events,
      @NonNull TextView eventsEmpty, @NonNull SwipeRefreshLayout refreshEvents,
      @NonNull TextView selectionSummary, @NonNull FloatingActionButton startScanning) {
    this.rootView = rootView;
    this.events = events;
    this.eventsEmpty = eventsEmpty;
    this.refreshEvents = refreshEvents;
    this.selectionSummary = selectionSummary;
    this.startScanning = startScanning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted because it is where the views are placed. A null parent is passed
    // to Assertions.fail, and nothing is inflated.
    if (parent == null) {
      Assertions.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.view_events, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. For
    // example, if events and events_empty are found but refresh_events is not, the message names
    // refresh_events.
    missingId: {
      id = R.id.events;
      RecyclerView events = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.events_empty;
      TextView eventsEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventsEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_events;
      SwipeRefreshLayout refreshEvents = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshEvents == null) {
        break missingId;
      }

      id = R.id.selection_summary;
      TextView selectionSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionSummary == null) {
        break missingId;
      }

      id = R.id.start_scanning;
      FloatingActionButton startScanning = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (startScanning == null) {
        break missingId;
      }

      // rootView is stored without a cast, since the root here is whatever container the caller
      // gave.
      return new ViewEventsBinding(rootView, events, eventsEmpty, refreshEvents, selectionSummary,
          startScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
