/*
 * Routes a click to one of two static DiagnosticsActivity handlers, chosen by the mode byte fixed
 * at construction, and passes along the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.melvobex.scanning.settings.DiagnosticsActivity;

/**
 * DiagnosticsActivity's button listeners: mode 0 is cancel (onCancelClick), mode 1 send
 * (onSendClick).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final DiagnosticsActivity activity;
    public final byte mode;

    public ActivityClickListener(DiagnosticsActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Every mode other than 0 counts as send, so a value such as 2 also calls onSendClick.
        if (mode == 0) {
            DiagnosticsActivity.onCancelClick(activity, view);
        } else {
            DiagnosticsActivity.onSendClick(activity, view);
        }
    }
}
