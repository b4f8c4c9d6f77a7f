package unnamed;

import android.content.DialogInterface;

import com.melvobex.scanning.scan.ScanActivity;

/**
 * ScanActivity's lambda for the continue button of its stop-scanning dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanActivity.onCancelClick(dialog, which);
    }
}
