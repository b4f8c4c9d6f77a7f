package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melvobex.scanning.scan.ScanActivity;

/**
 * ScanActivity's lambda that hands the double-tap area's touches to its gesture detector (mode 1).
 */
public final class GestureTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;
    private final byte mode;

    public GestureTouchListener(GestureDetector detector, byte mode) {
        this.detector = detector;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ScanActivity.onDoubleTapTouch(detector, v, event);
    }
}
