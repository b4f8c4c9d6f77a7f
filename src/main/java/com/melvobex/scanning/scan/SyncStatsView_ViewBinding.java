/*
 * Binds SyncStatsView's two text views and resolves three colours and a bar-size dimension into
 * its fields, using the view itself as the lookup root by default. unbind clears only the two text
 * views; the resolved numbers stay set.
 */
package com.melvobex.scanning.scan;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvobex.scanning.R;

public class SyncStatsView_ViewBinding implements Unbinder {
  private SyncStatsView target;

  public SyncStatsView_ViewBinding(SyncStatsView target) {
    this(target, target);
  }

  public SyncStatsView_ViewBinding(SyncStatsView target, View source) {
    this.target = target;

    target.syncStatsNumbers = Utils.findRequiredViewAsType(source, R.id.syncStatsNumbers, "field 'syncStatsNumbers'", TextView.class);
    target.syncStatsTime = Utils.findRequiredViewAsType(source, R.id.syncStatsTime, "field 'syncStatsTime'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.scannedColor = ContextCompat.getColor(context, R.color.ticket_sync_stats_scanned);
    target.expectedColor = ContextCompat.getColor(context, R.color.ticket_sync_stats_expected);
    target.totalColor = ContextCompat.getColor(context, R.color.ticket_sync_stats_total);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density,
    // rounding and keeping any nonzero size at least one pixel.
    target.syncStatsBarSize = res.getDimensionPixelSize(R.dimen.sync_stats_bar_size);
  }

  @Override
  public void unbind() {
    SyncStatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since the target was already released.
    this.target = null;

    target.syncStatsNumbers = null;
    target.syncStatsTime = null;
  }
}
