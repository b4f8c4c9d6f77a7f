/*
 * Passes each click on the dialog to ScanActivity.onStopClick with the held activity, the dialog
 * and the pressed button's which code, leaving the decision to the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.melvobex.scanning.scan.ScanActivity;

/**
 * ScanActivity's lambda for the stop button of its stop-scanning dialog (mode 1).
 */
public final class StopConfirmListener implements DialogInterface.OnClickListener {
    private final ScanActivity activity;
    private final byte mode;

    public StopConfirmListener(ScanActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanActivity.onStopClick(activity, dialog, which);
    }
}
