/*
 * Shows a Stats summary as a "scanned / expected / total" line, a relative time label and a bar
 * with three overlapping fills. setStats stores the stats, triggers a redraw and starts
 * refreshTime. refreshTime rewrites the time label and reposts itself every second until the next
 * setStats or detachment removes it. Kiosk mode hides the numbers and skips the bar.
 */
package com.melvobex.scanning.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvobex.scanning.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppLog;

public class SyncStatsView extends FrameLayout {
    TextView syncStatsNumbers;
    TextView syncStatsTime;

    // Bar colours and height, set by SyncStatsView_ViewBinding.
    int scannedColor;
    int expectedColor;
    int totalColor;
    int syncStatsBarSize;

    private Handler handler = new Handler();
    /**
     * Each run reads stats.timestamp again, so the label ages without new data; it must only be
     * posted after stats is set.
     */
    private final Runnable refreshTime = new Runnable() {
        private final SimpleDateFormat formatMoreDay = new SimpleDateFormat("dd/MM");
        private final SimpleDateFormat formatOther = new SimpleDateFormat("HH:mm");

        @Override
        public void run() {
            long now = System.currentTimeMillis();
            long duration = now - SyncStatsView.this.stats.timestamp;

            // Under 60 000 ms shows the "less than a minute" text, over 86 400 000 ms shows
            // day/month, and anything between shows hour:minute; a timestamp two hours old takes
            // the last branch.
            if (duration < 60_000) // 1 minute
                syncStatsTime.setText(getContext().getString(R.string.sync_stats_time_less_minute));
            else if ((now - SyncStatsView.this.stats.timestamp) > 86_400_000) // 24 hours
                syncStatsTime.setText(getContext().getString(R.string.sync_stats_time_more_day, formatMoreDay.format(new Date(SyncStatsView.this.stats.timestamp))));
            else
                syncStatsTime.setText(getContext().getString(R.string.sync_stats_time_other, formatOther.format(new Date(SyncStatsView.this.stats.timestamp))));

            // The runnable reschedules itself, so a single chain keeps running until its callbacks
            // are removed.
            handler.postDelayed(SyncStatsView.this.refreshTime, 1000);
        }
    };

    private final Paint scannedPaint;
    private final Paint expectedPaint;
    private final Paint totalPaint;

    private Stats stats;
    private boolean isKioskMode = false;

    public SyncStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_sync_stats, this);

        syncStatsNumbers = (TextView) findViewById(R.id.syncStatsNumbers);
        syncStatsTime = (TextView) findViewById(R.id.syncStatsTime);

        // FrameLayout skips onDraw by default; clearing this flag makes the bar drawing below run.
        setWillNotDraw(false);

        scannedPaint = new Paint();
        scannedPaint.setColor(getResources().getColor(R.color.ticket_sync_stats_scanned));
        scannedPaint.setAntiAlias(true);
        scannedPaint.setDither(true);
        scannedPaint.setStyle(Paint.Style.FILL);

        expectedPaint = new Paint();
        expectedPaint.setColor(getResources().getColor(R.color.ticket_sync_stats_expected));
        expectedPaint.setAntiAlias(true);
        expectedPaint.setDither(true);
        expectedPaint.setStyle(Paint.Style.FILL);

        totalPaint = new Paint();
        totalPaint.setColor(getResources().getColor(R.color.ticket_sync_stats_total));
        totalPaint.setAntiAlias(true);
        totalPaint.setDither(true);
        totalPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacks(refreshTime);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The total > 0 guard keeps the divisions below from dividing by zero.
        if (!isKioskMode && stats != null && stats.total > 0) {
            int width = getMeasuredWidth();
            float height = getResources().getDimensionPixelSize(R.dimen.sync_stats_bar_size);
            // Drawn back to front: total fills the full width, then expected, then scanned on top.
            // Widths use int arithmetic, so width 300 with expected 15 and total 28 gives
            // 300*15/28 = 160 px.
            canvas.drawRect(0, 0, width, height, totalPaint);

            canvas.drawRect(0, 0, width * stats.expected / stats.total, height, expectedPaint);
            canvas.drawRect(0, 0, width * stats.scanned / stats.total, height, scannedPaint);
        }

        // The superclass draws after the bar, so the bar stays under anything it paints.
        super.onDraw(canvas);
    }

    public void setKioskActive(boolean isKioskMode) {
        this.isKioskMode = isKioskMode;

        // INVISIBLE keeps the text's layout space, so the view does not shift when kiosk mode
        // toggles.
        syncStatsNumbers.setVisibility(isKioskMode ? View.INVISIBLE : View.VISIBLE);

        invalidate();
    }

    public void setStats(Stats stats) {
        // Removing pending runs first keeps a second refresh chain from starting.
        handler.removeCallbacks(refreshTime);

        this.stats = stats;

        // stats is dereferenced here, so it must not be null.
        String numbers = this.stats.scanned + " / " + this.stats.expected + " / " + this.stats.total;
        AppLog.instance.log("Stats: %s", numbers);
        syncStatsNumbers.setText(numbers);

        invalidate();

        handler.post(refreshTime);
    }
}
