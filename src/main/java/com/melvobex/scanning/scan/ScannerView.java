/*
 * Receives barcodes that a hardware scanner types into a field with no onscreen keyboard, and
 * reports each one to a listener. The constructor inflates the layout, gives the field focus and
 * installs a key listener. An Enter key release ends a barcode, which is passed on with source
 * SCANNER_INPUT, and the field is then cleared. grabFocus lets the host pull focus back to the
 * view.
 */
package com.melvobex.scanning.scan;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melvobex.scanning.databinding.ScannerViewBinding;

import unnamed.AppLog;

public final class ScannerView extends FrameLayout {
    /**
     * Interface definition for a callback to be invoked when a barcode has been retrieved.
     */
    public interface BarcodeListener {
        /**
         * Be notified when a barcode has been retrieved.
         *
         * @param barcode The received barcode.
         * @param source The source of the barcode.
         */
        void onBarcodeScanned(String barcode, ScanSource source);
    }

    /**
     * Null until setBarcodeListener is called; while it is null, input is still cleared but not
     * reported.
     */
    private BarcodeListener barcodeListener;

    public ScannerView(final Context context) {
        this(context, null);
    }

    public ScannerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ScannerViewBinding binding = ScannerViewBinding.inflate(LayoutInflater.from(context), this);

        // Keep the onscreen keyboard from showing for the scanner input.
        binding.scannerEditText.setShowSoftInputOnFocus(false);
        binding.scannerEditText.setInputType(InputType.TYPE_NULL);

        binding.scannerEditText.setOnFocusChangeListener((view, focus) -> AppLog.instance.log("New focus: " + focus));

        // Focus is requested at construction so scanner key events reach the field at once.
        binding.scannerEditText.requestFocus();
        binding.scannerEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only the key release counts, so one Enter press yields one barcode; other keys
            // return false and are left to the field, which collects the characters.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (barcodeListener != null) {
                    String barcode = binding.scannerEditText.getText().toString();
                    if (barcode.length() > 0) {
                        barcodeListener.onBarcodeScanned(barcode, ScanSource.SCANNER_INPUT);
                    }
                }
                // Cleared even when the text is empty or unreported, so the next barcode starts
                // fresh.
                binding.scannerEditText.setText("");
                return true;
            }
            return false;
        });
    }

    public final void grabFocus() {
        AppLog.instance.log("Grabbing focus");
        requestFocus();
        // requestFocusFromTouch lets focus be taken even while the device is in touch mode.
        requestFocusFromTouch();
    }

    public final void setBarcodeListener(final BarcodeListener listener) {
        barcodeListener = listener;
    }
}
