/*
 * Binds ScanActivity's scanner view, input-source views, barcode field, scan-status views and
 * last-scan display into the activity's fields, and resolves five colour resources into int fields
 * at bind time. Every view lookup here is required, so a layout missing any of these ids fails
 * during binding. unbind clears the view fields, then the base toolbar, and leaves the resolved
 * colours in place since they are plain ints.
 */
package com.melvobex.scanning.scan;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melvobex.scanning.BaseActivity_ViewBinding;
import com.melvobex.scanning.R;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    // The super constructor binds the optional toolbar from the same source before these required
    // views are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also checks that the found view is of the given class, so a
    // mismatched view type in the layout throws here rather than failing later at use.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'mScannerView'", ScannerView.class);
    target.mDoubleTapArea = Utils.findRequiredView(source, R.id.double_tap_area, "field 'mDoubleTapArea'");
    target.mScanDirectionOutView = Utils.findRequiredView(source, R.id.scan_direction_out, "field 'mScanDirectionOutView'");
    target.syncStatsView = Utils.findRequiredViewAsType(source, R.id.syncStats, "field 'syncStatsView'", SyncStatsView.class);
    target.sourceRealScannerView = Utils.findRequiredView(source, R.id.sourceRealScannerView, "field 'sourceRealScannerView'");
    target.sourceKioskScannerView = Utils.findRequiredView(source, R.id.sourceKioskScannerView, "field 'sourceKioskScannerView'");
    // The camera source is a DecoratedBarcodeView from the journeyapps barcode scanner library,
    // unlike the plain View used for the other sources.
    target.sourceCameraView = Utils.findRequiredViewAsType(source, R.id.sourceCameraView, "field 'sourceCameraView'", DecoratedBarcodeView.class);
    target.sourceKeyboardView = Utils.findRequiredView(source, R.id.sourceKeyboardView, "field 'sourceKeyboardView'");
    target.barcodeEditText = Utils.findRequiredViewAsType(source, R.id.barcodeEditText, "field 'barcodeEditText'", EditText.class);
    target.statusOkEntryView = Utils.findRequiredView(source, R.id.scanStatusOkEntry, "field 'statusOkEntryView'");
    target.statusOkExitView = Utils.findRequiredView(source, R.id.scanStatusOkExit, "field 'statusOkExitView'");
    target.statusErrorView = Utils.findRequiredView(source, R.id.scanStatusError, "field 'statusErrorView'");
    target.lastScanIconWrapper = Utils.findRequiredView(source, R.id.lastScanIconWrapper, "field 'lastScanIconWrapper'");
    target.lastScanIcon = Utils.findRequiredViewAsType(source, R.id.lastScanIcon, "field 'lastScanIcon'", ImageView.class);
    target.lastScanTitleView = Utils.findRequiredViewAsType(source, R.id.lastScanTitle, "field 'lastScanTitleView'", TextView.class);
    target.lastScanTextView = Utils.findRequiredViewAsType(source, R.id.lastScanText, "field 'lastScanTextView'", TextView.class);
    target.lastScanNoneView = Utils.findRequiredViewAsType(source, R.id.lastScanNone, "field 'lastScanNoneView'", TextView.class);

    // Colours are read through the source view's context, so they follow that context's theme and
    // configuration.
    Context context = source.getContext();
    target.okColor = ContextCompat.getColor(context, R.color.ticket_scan_ok);
    target.warningColor = ContextCompat.getColor(context, R.color.ticket_scan_warning);
    target.errorColor = ContextCompat.getColor(context, R.color.ticket_scan_error);
    target.grayColor = ContextCompat.getColor(context, R.color.ticket_scan_result_gray);
    // White comes from the platform's android.R, not the app's resources.
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.mScannerView = null;
    target.mDoubleTapArea = null;
    target.mScanDirectionOutView = null;
    target.syncStatsView = null;
    target.sourceRealScannerView = null;
    target.sourceKioskScannerView = null;
    target.sourceCameraView = null;
    target.sourceKeyboardView = null;
    target.barcodeEditText = null;
    target.statusOkEntryView = null;
    target.statusOkExitView = null;
    target.statusErrorView = null;
    target.lastScanIconWrapper = null;
    target.lastScanIcon = null;
    target.lastScanTitleView = null;
    target.lastScanTextView = null;
    target.lastScanNoneView = null;

    super.unbind();
  }
}
