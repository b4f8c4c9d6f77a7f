/*
 * Binds the activity_scan layout: a ConstraintLayout root holding text, image, guideline and
 * container views plus the custom ScannerView and SyncStatsView and a DecoratedBarcodeView. bind
 * looks each child up by id in a fixed order, stops at the first miss and reports that id. The
 * child found under android.R.id.progress is not kept as a view but wrapped in its own
 * ScanProgressBinding. doubleTapArea is not looked up at all because it is the root. Both inflate
 * overloads end in bind.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melvobex.scanning.R;
import com.melvobex.scanning.scan.ScannerView;
import com.melvobex.scanning.scan.SyncStatsView;

import unnamed.Assertions;
import androidx.viewbinding.ViewBindings;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText barcodeEditText;

  /**
   * Same object as rootView, taken by casting the root in bind, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout doubleTapArea;

  /**
   * Guidelines are layout helpers, but bind still requires both ids to be present before it builds
   * the binding.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView lastScanIcon;

  @NonNull
  public final FrameLayout lastScanIconWrapper;

  @NonNull
  public final TextView lastScanNone;

  @NonNull
  public final TextView lastScanText;

  @NonNull
  public final TextView lastScanTitle;

  /**
   * A nested binding, not a view: bind wraps the child found under android.R.id.progress with
   * ScanProgressBinding.bind, and that layout's own children are reached through this field.
   */
  @NonNull
  public final ScanProgressBinding progress;

  @NonNull
  public final TextView scanDirectionOut;

  @NonNull
  public final TextView scanStatusError;

  @NonNull
  public final TextView scanStatusOkEntry;

  @NonNull
  public final TextView scanStatusOkExit;

  /**
   * The view with id scanner must be this class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final ScannerView scanner;

  /**
   * Camera barcode view from the com.journeyapps.barcodescanner library; bind requires it to be
   * present like every other child.
   */
  @NonNull
  public final DecoratedBarcodeView sourceCameraView;

  @NonNull
  public final FrameLayout sourceKeyboardView;

  @NonNull
  public final TextView sourceKioskScannerView;

  @NonNull
  public final FrameLayout sourceRealScannerView;

  @NonNull
  public final SyncStatsView syncStats;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; all lookup and checking happen in bind, the only caller of this
   * private constructor.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText barcodeEditText, @NonNull ConstraintLayout doubleTapArea,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView lastScanIcon, @NonNull FrameLayout lastScanIconWrapper,
      @NonNull TextView lastScanNone, @NonNull TextView lastScanText, @NonNull TextView lastScanTitle,
      @NonNull ScanProgressBinding progress, @NonNull TextView scanDirectionOut,
      @NonNull TextView scanStatusError, @NonNull TextView scanStatusOkEntry,
      @NonNull TextView scanStatusOkExit, @NonNull ScannerView scanner,
      @NonNull DecoratedBarcodeView sourceCameraView, @NonNull FrameLayout sourceKeyboardView,
      @NonNull TextView sourceKioskScannerView, @NonNull FrameLayout sourceRealScannerView,
      @NonNull SyncStatsView syncStats, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barcodeEditText = barcodeEditText;
    this.doubleTapArea = doubleTapArea;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastScanIcon = lastScanIcon;
    this.lastScanIconWrapper = lastScanIconWrapper;
    this.lastScanNone = lastScanNone;
    this.lastScanText = lastScanText;
    this.lastScanTitle = lastScanTitle;
    this.progress = progress;
    this.scanDirectionOut = scanDirectionOut;
    this.scanStatusError = scanStatusError;
    this.scanStatusOkEntry = scanStatusOkEntry;
    this.scanStatusOkExit = scanStatusOkExit;
    this.scanner = scanner;
    this.sourceCameraView = sourceCameraView;
    this.sourceKeyboardView = sourceKeyboardView;
    this.sourceKioskScannerView = sourceKioskScannerView;
    this.sourceRealScannerView = sourceRealScannerView;
    this.syncStats = syncStats;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is left to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // There are twenty lookups, and they run in declaration order; if both barcodeEditText and
    // toolbar are missing, only barcodeEditText is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.barcodeEditText;
      EditText barcodeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      // doubleTapArea is the root itself, so it needs no lookup and cannot be missing; this step
      // leaves id unchanged.
      ConstraintLayout doubleTapArea = (ConstraintLayout) rootView;

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.lastScanIcon;
      ImageView lastScanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastScanIcon == null) {
        break missingId;
      }

      id = R.id.lastScanIconWrapper;
      FrameLayout lastScanIconWrapper =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastScanIconWrapper == null) {
        break missingId;
      }

      id = R.id.lastScanNone;
      TextView lastScanNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastScanNone == null) {
        break missingId;
      }

      id = R.id.lastScanText;
      TextView lastScanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastScanText == null) {
        break missingId;
      }

      id = R.id.lastScanTitle;
      TextView lastScanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastScanTitle == null) {
        break missingId;
      }

      id = android.R.id.progress;
      // Fetched as a plain View because it is handed to ScanProgressBinding.bind instead of being
      // stored directly; id holds the framework id here, so a miss reads android:id/progress.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is created at once, between the progress and scan_direction_out
      // lookups, so its work on the subtree comes before the remaining checks.
      ScanProgressBinding progressBinding = ScanProgressBinding.bind(progress);

      // This resource id is snake_case, unlike the camelCase ids around it; the layout must use
      // exactly this name.
      id = R.id.scan_direction_out;
      TextView scanDirectionOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanDirectionOut == null) {
        break missingId;
      }

      id = R.id.scanStatusError;
      TextView scanStatusError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanStatusError == null) {
        break missingId;
      }

      id = R.id.scanStatusOkEntry;
      TextView scanStatusOkEntry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanStatusOkEntry == null) {
        break missingId;
      }

      id = R.id.scanStatusOkExit;
      TextView scanStatusOkExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanStatusOkExit == null) {
        break missingId;
      }

      id = R.id.scanner;
      ScannerView scanner = (ScannerView) ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.sourceCameraView;
      DecoratedBarcodeView sourceCameraView =
          (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (sourceCameraView == null) {
        break missingId;
      }

      id = R.id.sourceKeyboardView;
      FrameLayout sourceKeyboardView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sourceKeyboardView == null) {
        break missingId;
      }

      id = R.id.sourceKioskScannerView;
      TextView sourceKioskScannerView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceKioskScannerView == null) {
        break missingId;
      }

      id = R.id.sourceRealScannerView;
      FrameLayout sourceRealScannerView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sourceRealScannerView == null) {
        break missingId;
      }

      id = R.id.syncStats;
      SyncStatsView syncStats = (SyncStatsView) ViewBindings.findChildViewById(rootView, id);
      if (syncStats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbouring arguments
      // share a type (TextView, FrameLayout), so a swap would compile but bind the wrong views.
      return new ActivityScanBinding((ConstraintLayout) rootView, barcodeEditText, doubleTapArea,
          guidelineLeft, guidelineRight, lastScanIcon, lastScanIconWrapper, lastScanNone,
          lastScanText, lastScanTitle, progressBinding, scanDirectionOut, scanStatusError,
          scanStatusOkEntry, scanStatusOkExit, scanner, sourceCameraView, sourceKeyboardView,
          sourceKioskScannerView, sourceRealScannerView, syncStats, toolbar);
    }
    // Only reached after a break; id names the first missing view, for example a name ending in
    // id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
