/*
 * Hands barcode results to the delegate unchanged, and shows each possible result point in the
 * view's finder before passing the points on.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * DecoratedBarcodeView's private WrappedCallback: hands results on and marks the possible result
 * points in the view finder.
 */
public final class WrappedBarcodeCallback implements BarcodeCallback {
    private final DecoratedBarcodeView view;
    private final BarcodeCallback delegate;

    public WrappedBarcodeCallback(DecoratedBarcodeView view, BarcodeCallback delegate, byte mode, boolean unused) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        delegate.barcodeResult(result);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Every point reaches the view finder first, and then the delegate gets the same list. An
        // empty list draws nothing but is still forwarded.
        for (ResultPoint point : resultPoints) {
            view.getViewFinder().addPossibleResultPoint(point);
        }
        delegate.possibleResultPoints(resultPoints);
    }
}
