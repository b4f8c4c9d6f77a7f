/*
 * Runs the ticket-scanning screen for the event ids passed in the intent. onCreate checks the ids,
 * titles the toolbar from the first event and starts the ScanManager. Barcodes arrive from a
 * hardware scanner, the scanner input view, the camera or the keyboard, and each path ends in
 * processScan. processScan drops barcodes from any source but currentSource; bindScanResult shows
 * the outcome, and mHideScanResult, posted on mHandler, later restores the source view. The
 * checked source menu item is the state showDeviceView reads, so view switching only takes effect
 * once onCreateOptionsMenu has run. onResume and onPause pair the volume boost, camera preview,
 * scan resume and pause, and stats subscriptions.
 */
package com.melvobex.scanning.scan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.scan.hardware.HardwareScanner;
import com.melvobex.scanning.scan.hardware.NoScanner;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.tracking.TrackingManager;

import java.util.List;

import javax.inject.Inject;

import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogParams;
import unnamed.AppLog;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.ResultPoint;
import unnamed.DialogCancelListener;
import unnamed.GestureTouchListener;
import androidx.core.internal.view.SupportMenu;
import unnamed.MenuHelper;
import rx.Observable;
import unnamed.ScanCallback;
import unnamed.ScanDecoderFactory;
import unnamed.StopConfirmListener;
import unnamed.CompositeSubscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.WrappedBarcodeCallback;

public class ScanActivity extends AuthenticatedActivity  {

    /**
     * Intent extra key: start() writes the id array under it and onCreate reads it back.
     */
    private static final String EXTRA_EVENT_IDS = "EXTRA_EVENT_IDS";

    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the camera
     * permission request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 7733;

    /**
     * Scanner input view; its barcode listener is a ScanCallback, and showStatusView asks it for
     * focus whenever the source is SCANNER_INPUT.
     */
    ScannerView mScannerView;
    View mDoubleTapArea;
    /**
     * Indicator that is visible only while the scan direction is OUT; see showScanDirection.
     */
    View mScanDirectionOutView;
    SyncStatsView syncStatsView;

    // Source selections
    View sourceRealScannerView;
    /**
     * Only one of the real and kiosk scanner views is ever shown, chosen once in onCreate from the
     * kiosk_mode preference; the chosen one becomes currentScannerView.
     */
    View sourceKioskScannerView;
    /**
     * Camera source; its BarcodeView preview is resumed and paused with the activity and again by
     * showDeviceView when the source changes.
     */
    DecoratedBarcodeView sourceCameraView;
    View sourceKeyboardView;
    /**
     * Keyboard entry field; pressing Enter submits its whole text as one KEYBOARD scan.
     */
    EditText barcodeEditText;
    
    // Status results
    View statusOkEntryView;
    /**
     * Status views for a successful entry, a successful exit and an error; showStatusView makes at
     * most one of them visible.
     */
    View statusOkExitView;
    View statusErrorView;

    View lastScanIconWrapper;
    ImageView lastScanIcon;
    TextView lastScanTitleView;
    TextView lastScanTextView;
    TextView lastScanNoneView;

    // Result colours, set by ScanActivity_ViewBinding.
    int okColor;
    int warningColor;
    int errorColor;
    int grayColor;
    int whiteColor;

    @Inject EventManager mEventManager;
    @Inject TrackingManager mTrackingManager;
    @Inject ScanManager mScanManager;
    @Inject HardwareScanner hardwareScanner;
    @Inject SyncManager syncManager;

    /**
     * The system stream carries both the tones and the volume boost, so onResume raises this
     * stream to its maximum and onPause restores it.
     */
    private static final int STREAM_TYPE = AudioManager.STREAM_SYSTEM;

    /**
     * Volume of STREAM_TYPE read in onResume before raising it; onPause writes it back.
     */
    private int originalAudioVolume;

    private AudioManager audioManager;
    /**
     * Stays null if construction fails in onCreate or after onDestroy releases it; playTone then
     * returns without sound.
     */
    private ToneGenerator toneGenerator;
    private Dialog stopConfirmationDialog;
    
    /**
     * Read once in onCreate; in kiosk mode results stay longer, the kiosk scanner view is used,
     * visitor names are left out, and the last-scan panel is hidden when a result expires.
     */
    private boolean kioskActive = false;
    /**
     * Milliseconds a scan result stays on screen before mHideScanResult runs; onCreate sets 2000,
     * or 5000 in kiosk mode.
     */
    private long delayHideScanResult = 2000;
    /**
     * Whichever of the real or kiosk scanner views is in use; both scanner sources show this view.
     */
    View currentScannerView;
    /**
     * The only source whose barcodes processScan accepts. onCreate sets it from scanner
     * availability and setSource changes it later.
     */
    private ScanSource currentSource;
    /**
     * These four items stay null until onCreateOptionsMenu runs. setSource uses them without
     * checks and showDeviceView skips its work while any is null.
     */
    private MenuItem sourceScannerSdkMenuItem;
    private MenuItem sourceScannerInputMenuItem;
    private MenuItem sourceCameraMenuItem;
    private MenuItem sourceKeyboardMenuItem;
    /**
     * Holds the stats subscription added in onResume; onPause clears it so no stats reach the view
     * while paused.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Created during construction on the main thread, so it posts mHideScanResult to the main
     * looper.
     */
    private Handler mHandler = new Handler();
    private Vibrator mVibrator;
    /**
     * After onCreate passes its check this is non-null and non-empty; element 0 is the event used
     * for the toolbar.
     */
    private int[] mEventIds;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLog.logger.info("onCreate()");

        // Injection must come before the next line, which reads the injected hardwareScanner.
        ScanningApp.get(this).component().inject(this);

        // Provisional source; onCreateOptionsMenu sets it again through setSource.
        currentSource = isHardwareScannerAvailable() ? ScanSource.SCANNER_HARDWARE : ScanSource.SCANNER_INPUT;

        setContentView(R.layout.activity_scan);
        mScannerView = (ScannerView) findViewById(R.id.scanner);
        mDoubleTapArea = findViewById(R.id.double_tap_area);
        mScanDirectionOutView = findViewById(R.id.scan_direction_out);
        syncStatsView = (SyncStatsView) findViewById(R.id.syncStats);
        sourceRealScannerView = findViewById(R.id.sourceRealScannerView);
        sourceKioskScannerView = findViewById(R.id.sourceKioskScannerView);
        sourceCameraView = (DecoratedBarcodeView) findViewById(R.id.sourceCameraView);
        sourceKeyboardView = findViewById(R.id.sourceKeyboardView);
        barcodeEditText = (EditText) findViewById(R.id.barcodeEditText);
        statusOkEntryView = findViewById(R.id.scanStatusOkEntry);
        statusOkExitView = findViewById(R.id.scanStatusOkExit);
        statusErrorView = findViewById(R.id.scanStatusError);
        lastScanIconWrapper = findViewById(R.id.lastScanIconWrapper);
        lastScanIcon = (ImageView) findViewById(R.id.lastScanIcon);
        lastScanTitleView = (TextView) findViewById(R.id.lastScanTitle);
        lastScanTextView = (TextView) findViewById(R.id.lastScanText);
        lastScanNoneView = (TextView) findViewById(R.id.lastScanNone);

        kioskActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("kiosk_mode", false);
        // For example, kiosk mode gives 5 * 1000 = 5000 ms and normal mode gives 2000 ms.
        delayHideScanResult = (kioskActive ? 5 : 2) * 1000;
        // Fixed for the life of the activity; showDeviceView and showStatusView only toggle this
        // view, so the other scanner view stays GONE.
        currentScannerView = kioskActive ? sourceKioskScannerView : sourceRealScannerView;

        // Show the normal scanner view unless kiosk mode is active.
        sourceRealScannerView.setVisibility(kioskActive ? View.GONE : View.VISIBLE);
        sourceKioskScannerView.setVisibility(kioskActive ? View.VISIBLE : View.GONE);

        // A missing or empty array finishes the activity before any scanning, audio or UI setup
        // starts.
        mEventIds = getIntent().getIntArrayExtra(EXTRA_EVENT_IDS);
        if (mEventIds == null || mEventIds.length == 0) {
            AppLog.logger.error("No Event IDs found");
            finish();
            return;
        } else {
            AppLog.logger.info("Scanning %d events", mEventIds.length);
        }

        // Load main event to complete the toolbar.
        Event event = mEventManager.getEvent(mEventIds[0]);
        if (event == null) {
            AppLog.logger.error("Event %d not found", mEventIds[0]);
            finish();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // ToneGenerator construction can throw; the failure is logged and scanning goes on without
        // tones.
        try {
            toneGenerator = new ToneGenerator(STREAM_TYPE, ToneGenerator.MAX_VOLUME);
        } catch (Exception e) {
            AppLog.logger.exception(e);
        }

        // With several events the title is a plural count, e.g. three ids give the quantity string
        // for 3, while the subtitle still shows the first event's date.
        if (mEventIds.length == 1) {
            getSupportActionBar().setTitle(event.name);
            getSupportActionBar().setSubtitle(DateUtils.formatDateTime(this, event.date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        } else {
            getSupportActionBar().setTitle(getResources().getQuantityString(R.plurals.events, mEventIds.length, mEventIds.length));
            getSupportActionBar().setSubtitle(DateUtils.formatDateTime(this, event.date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        }

        // Prevent toolbar items from accepting focus.
        for (int i = 0; i < mToolbar.getChildCount(); i++) {
            mToolbar.getChildAt(i).setFocusable(false);
            mToolbar.getChildAt(i).setFocusableInTouchMode(false);
        }

        listenForDoubleTaps();

        // Each new screen starts in the IN direction; a double tap on mDoubleTapArea toggles it.
        mScanManager.setScanDirection(ScanManager.Direction.SCAN_DIRECTION_IN);
        mTrackingManager.trackScreen("Scanner");

        // Scanning is started for all ids before isAlphaNumeric is asked for the keyboard input
        // type.
        mScanManager.startScanning(mEventIds);

        // Alphanumeric codes get a text keyboard without suggestions; otherwise a numeric keypad
        // is used.
        barcodeEditText.setInputType(mScanManager.isAlphaNumeric() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_CLASS_NUMBER);
        // Only the Enter ACTION_DOWN submits; every other key event, including the Enter release,
        // returns false and gets default handling. The field is then cleared, unfocused and the
        // keyboard hidden. The scan goes through processScan as KEYBOARD, so it is dropped unless
        // the keyboard source is selected.
        barcodeEditText.setOnKeyListener((v, keyCode, event1) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event1.getAction() == KeyEvent.ACTION_DOWN)) {
                processScan(barcodeEditText.getText().toString(), ScanSource.KEYBOARD);
                barcodeEditText.setText("");
                barcodeEditText.clearFocus();
                hideKeyboard(barcodeEditText);
                return true;
            }
            return false;
        });

        // Installs the decoder factory on the camera's BarcodeView before showDeviceView starts
        // any decodeSingle.
        sourceCameraView.getBarcodeView().setDecoderFactory(new ScanDecoderFactory((byte) 1));
        sourceCameraView.setStatusText("");
        
        mScannerView.setBarcodeListener(new ScanCallback(this));

        // Built once here and shown by every back press; the positive button stops scanning and
        // the negative one continues.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        AlertDialogParams dialogParams = dialogBuilder.params;
        dialogParams.message = dialogParams.context.getText(R.string.confirmation_stop_scanning);
        dialogParams.positiveButtonText = dialogParams.context.getText(R.string.stop_scanning);
        dialogParams.positiveButtonListener = new StopConfirmListener(this, (byte) 1);
        dialogParams.negativeButtonText = dialogParams.context.getText(R.string.continue_scanning);
        dialogParams.negativeButtonListener = new DialogCancelListener();
        stopConfirmationDialog = dialogBuilder.create();
    }

    /**
     * Needs the view's window token, so the view must be attached to the window.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Static forwarders such as this one let the listener objects and runnables call this
     * activity's private methods.
     */
    public static View showDeviceViewFor(ScanActivity activity) {
        return activity.showDeviceView();
    }

    public static void showStatusViewFor(ScanActivity activity, View view) {
        activity.showStatusView(view);
    }

    public static boolean isKioskActive(ScanActivity activity) {
        return activity.kioskActive;
    }

    /**
     * Hardware barcodes are tagged SCANNER_HARDWARE, so processScan drops them unless that source
     * is current.
     */
    public static void onHardwareScan(ScanActivity activity, String barcode) {
        activity.handleHardwareScan(barcode);
    }

    private void handleHardwareScan(String barcode) {
        processScan(barcode, ScanSource.SCANNER_HARDWARE);
    }

    /**
     * Any injected scanner other than NoScanner counts as a real hardware scanner.
     */
    private boolean isHardwareScannerAvailable() {
        return !(hardwareScanner instanceof NoScanner);
    }

    /**
     * The camera callback in showDeviceView comes through here with ScanSource.CAMERA.
     */
    public static void scanFromCamera(ScanActivity activity, String barcode, ScanSource source) {
        activity.processScan(barcode, source);
    }

    public static void onStopClick(ScanActivity activity, DialogInterface dialog, int which) {
        activity.confirmStop(dialog, which);
    }

    /**
     * Calls super.onBackPressed directly, because this class's onBackPressed only shows the dialog
     * again instead of leaving.
     */
    private void confirmStop(DialogInterface dialog, int which) {
        AppLog.logger.info("User clicked OK");
        mScanManager.stopScanning();
        dialog.dismiss();
        super.onBackPressed();
    }

    /**
     * Only logs; scanning continues with its state unchanged.
     */
    public static void onCancelClick(DialogInterface dialog, int which) {
        AppLog.logger.info("User clicked Cancel");
    }

    /**
     * The detector's return value decides whether the touch is consumed.
     */
    public static boolean onDoubleTapTouch(GestureDetector detector, View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Uses the legacy camera count; with zero cameras the camera menu item is hidden.
     */
    public boolean isCameraAvailable() {
        return Camera.getNumberOfCameras() > 0;
    }

    public static void showScanDirectionFor(ScanActivity activity) {
        activity.showScanDirection();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back never leaves directly; only the dialog's stop path reaches super.onBackPressed.
     */
    @Override public void onBackPressed() {
        AppLog.logger.info("Showing stop scanning confirmation dialog");
        stopConfirmationDialog.show();
    }

    /**
     * Here the source state first becomes real: the four items are captured, the default source is
     * checked through setSource, and the source and status views are refreshed.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        sourceScannerSdkMenuItem = menu.findItem(R.id.action_source_scanner_hardware);
        sourceScannerInputMenuItem = menu.findItem(R.id.action_source_scanner_input);
        sourceCameraMenuItem = menu.findItem(R.id.action_source_camera);
        sourceCameraMenuItem.setVisible(isCameraAvailable());
        sourceKeyboardMenuItem = menu.findItem(R.id.action_source_keyboard);
        // Enables group dividers through the support menu API, or on Android P and later through
        // MenuHelper.
        if (menu instanceof SupportMenu) {
            ((SupportMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MenuHelper.enableGroupDivider(menu);
        }
        // The hardware item is shown only when a real scanner is injected, and the source resets
        // to that scanner, or to SCANNER_INPUT, each time the menu is created.
        if (isHardwareScannerAvailable()) {
            sourceScannerSdkMenuItem.setVisible(true);
            setSource(ScanSource.SCANNER_HARDWARE);
        } else {
            sourceScannerSdkMenuItem.setVisible(false);
            setSource(ScanSource.SCANNER_INPUT);
        }
        
        View view = showDeviceViewFor(this);
        showStatusViewFor(this, view);
        
        return true;
    }

    /**
     * Release errors are only logged; nulling the field turns later playTone calls into no-ops.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (toneGenerator != null) {
            try {
                toneGenerator.release();
            } catch (Exception e) {
                AppLog.logger.exception(e);
            }
            toneGenerator = null;
        }
    }

    /**
     * For the camera, a granted permission switches at once; otherwise permission is requested and
     * onRequestPermissionsResult switches on a grant. A denial leaves the source unchanged. Home
     * behaves like back, so it opens the stop dialog.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_source_scanner_hardware) {
            setSource(ScanSource.SCANNER_HARDWARE);
            return true;
        } else if (id == R.id.action_source_scanner_input) {
            setSource(ScanSource.SCANNER_INPUT);
            return true;
        } else if (id == R.id.action_source_keyboard) {
            setSource(ScanSource.KEYBOARD);
            return true;
        } else if (id == R.id.action_source_camera) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                setSource(ScanSource.CAMERA);
            } else {
                requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return true;
        } else if (id == R.id.action_settings) {
            ScanSettingsActivity.start(this, mEventIds);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops hardware delivery first and cancels the pending hide so it can't run while paused. It
     * then restores the volume saved in onResume, pauses the camera preview and scanning, drops
     * the stats subscription and dismisses an open stop dialog.
     */
    @Override public void onPause() {
        hardwareScanner.stopScanning();

        // onResume posts the hide again, so a result left on screen at pause is cleared shortly
        // after returning.
        mHandler.removeCallbacks(mHideScanResult);

        setAudioVolume(originalAudioVolume);

        super.onPause();

        // Counterpart of the sourceCameraView.getBarcodeView() call in onResume.
        sourceCameraView.getBarcodeView().pause();

        mScanManager.pauseScanning();
        mSubscriptions.clear();

        if (stopConfirmationDialog != null && stopConfirmationDialog.isShowing()) {
            stopConfirmationDialog.dismiss();
        }
    }

    /**
     * Only a granted camera request switches the source; any other request code, or an empty or
     * denied result, goes to super.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode == REQUEST_CAMERA_PERMISSION) && (grantResults.length > 0) &&
            (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            setSource(ScanSource.CAMERA);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Saved before raising: e.g. a stream at 3 of a maximum of 7 plays at 7 while this screen
        // is visible and goes back to 3 in onPause.
        originalAudioVolume = audioManager.getStreamVolume(STREAM_TYPE);
        setAudioVolume(audioManager.getStreamMaxVolume(STREAM_TYPE));
            
        // Resumed whatever the source. Once the menu exists, showDeviceView pauses it again for
        // any non-camera source, at the latest when mHideScanResult runs.
        sourceCameraView.getBarcodeView().resume();

        // Starts the countdown that returns the screen from any shown result to the source view.
        mHandler.postDelayed(mHideScanResult, delayHideScanResult);

        mScanManager.resumeScanning();
        showScanDirection();
        syncStatsView.setKioskActive(kioskActive);

        // Show the combined sync stats.
        Observable statsObservable = syncManager.getCombinedStats(mEventIds)
            .observeOn(AndroidSchedulers.mainThread());
        // The raw Subscriber casts each item to Stats and hands it to the typed onNext; an item of
        // another type would throw ClassCastException.
        mSubscriptions.add(statsObservable.subscribe(new Subscriber() {
                public void onNext(Stats stats) {
                    syncStatsView.setStats(stats);
                }

                @Override public void onNext(Object o) {
                    onNext((Stats) o);
                }

                @Override public void onCompleted() {
                    // Do nothing.
                }

                @Override public void onError(Throwable e) {
                    // Do nothing.
                }
            }));
            
        // Restarts the hardware scanner that onPause stopped, but only when it is the current
        // source.
        if (currentSource == ScanSource.SCANNER_HARDWARE) {
            AppLog.logger.debug("Starting hardware scanner");
            startHardwareScanner();
        }
    }

    /**
     * Cancels the pending hide, then tracks the scan, shows the matching status view with tone or
     * vibration, and tracks the outcome. It then fills the last-scan panel and posts the hide
     * again, so each new result stays for the full delay.
     */
    private void bindScanResult(ScanResult result, ScanSource source) {
        AppLog.logger.info("Showing scan result for barcode '%s'. Result is %b. Device score = %d", result.barcode, result.isGood(), result.deviceScore);
        mHandler.removeCallbacks(mHideScanResult);
        View statusView = null;
        int eventId = result.event.id;

        // Track which barcode was scanned.
        if (mScanManager.getScanDirection() == ScanManager.Direction.SCAN_DIRECTION_IN) {
            mTrackingManager.trackEvent("Scanner", "Scanned", source, eventId);
        } else {
            mTrackingManager.trackEvent("Scanner", "ScannedExit", source, eventId);
        }

        // Show scan result and play sound.
        if (result.isGood()) {
            playTone(ToneGenerator.TONE_PROP_BEEP2);

            if (result.status == ScanResult.SCAN_RESULT_OK_ENTRY) {
                statusView = showStatusView(statusOkEntryView);
            } else if (result.status == ScanResult.SCAN_RESULT_OK_EXIT) {
                statusView = showStatusView(statusOkExitView);
            }

            // An unverified device gets the warning tint and a 2.0 line-spacing multiplier for the
            // two-line title (warning line plus go text); otherwise the ok tint and 1.3 are used.
            if ((statusView != null) && result.isDeviceUnverified()) {
                statusView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ticket_scan_warning)));
                lastScanTitleView.setLineSpacing(0, 2.0f);
            } else {
                statusView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ticket_scan_ok)));
                lastScanTitleView.setLineSpacing(0, 1.3f);
            }
        } else {
            // A failed scan vibrates and plays the intercept tone, each for 2000 ms.
            mVibrator.vibrate(2000);
            playTone(ToneGenerator.TONE_SUP_INTERCEPT, 2000);

            statusView = showStatusView(statusErrorView);

            lastScanTitleView.setLineSpacing(0, 1.3f);
        }

        // Track the result of the scan.
        switch (result.status) {
            case ScanResult.SCAN_RESULT_ERROR_UNKNOWN:
                mTrackingManager.trackEvent("Scanner", "Result", "invalid", eventId);
                break;

            case ScanResult.SCAN_RESULT_OK_ENTRY:
                mTrackingManager.trackEvent("Scanner", "Result", "ok", eventId);
                break;

            case ScanResult.SCAN_RESULT_OK_EXIT:
                mTrackingManager.trackEvent("Scanner", "Result", "exit", eventId);
                break;

            case ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY:
                mTrackingManager.trackEvent("Scanner", "Result", "double", eventId);
                break;

            case ScanResult.SCAN_RESULT_ERROR_NO_ENTRY:
                mTrackingManager.trackEvent("Scanner", "Result", "no_entry", eventId);
                break;

            case ScanResult.SCAN_RESULT_ERROR_TYPE:
                mTrackingManager.trackEvent("Scanner", "Result", "type", eventId);
                break;
        }

        // Put result details in the layout.
        SpannableStringBuilder text = new SpannableStringBuilder();

        // A good scan's title is an optional warning line followed by the go text. The detail text
        // lists name (outside kiosk mode), ticket type, seat and price type, skipping empty ones.
        // With name "A", no type, seat "12" and price "P" it is "A\n12\nP".
        if (result.isGood()) {
            // Put text in the title view.
            SpannableStringBuilder topBuilder = new SpannableStringBuilder();

            if (result.isDeviceUnverified()) {
                topBuilder.append(getString(R.string.scan_device_not_verified));
                // The span covers only the warning text, appended before the newline and the go
                // text, so those keep the default colour.
                topBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ticket_scan_warning)), 0, topBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                topBuilder.append('\n');
            }

            topBuilder.append(getString(R.string.scan_result_action_go));
            lastScanTitleView.setText(topBuilder);

            // Without a ticket the detail text stays empty.
            if (result.ticket != null) {

                if (!kioskActive) {
                    // Put visitor name in the text.
                    String name = result.ticket.getFullName();
                    if (!TextUtils.isEmpty(name)) {
                        text.append(name).append('\n');
                    }
                }

                // Put ticket type in the text.
                String ticketType = result.event.getTicketTypeName(result.ticket.ticketTypeId);
                if (!TextUtils.isEmpty(ticketType)) {
                    text.append(ticketType).append('\n');
                }

                // Put seat in the text.
                if (!TextUtils.isEmpty(result.ticket.seat)) {
                    text.append(result.ticket.seat).append('\n');
                }

                // Put price type in the text.
                if (!TextUtils.isEmpty(result.ticket.priceTypeName)) {
                    text.append(result.ticket.priceTypeName);
                }
            }

            if (result.isDeviceUnverified()) {
                lastScanIconWrapper.setBackgroundColor(getResources().getColor(R.color.ticket_scan_warning));
            } else {
                lastScanIconWrapper.setBackgroundColor(getResources().getColor(R.color.ticket_scan_ok));
            }
            lastScanIcon.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            // A failed scan's title comes from getErrorText; the wrapper turns the error colour
            // and the icon becomes a cross.
            lastScanTitleView.setText(getErrorText(result));
            lastScanIconWrapper.setBackgroundColor(getResources().getColor(R.color.ticket_scan_error));
            lastScanIcon.setImageResource(R.drawable.ic_close_black_24dp);
        }

        // The panel is shown for every outcome; the icon is tinted white so it stands out on the
        // coloured wrapper.
        lastScanNoneView.setVisibility(View.GONE);
        lastScanIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
        lastScanIcon.setVisibility(View.VISIBLE);
        lastScanIconWrapper.setVisibility(View.VISIBLE);
        lastScanTextView.setText(text);
        lastScanTextView.setVisibility(View.VISIBLE);
        lastScanTitleView.setVisibility(View.VISIBLE);

        // Reposting restarts the countdown, so the result stays visible for delayHideScanResult ms
        // from this scan.
        mHandler.postDelayed(mHideScanResult, delayHideScanResult);
    }

    public static void processScanFromStatic(ScanActivity activity, String barcode, ScanSource source) {
        activity.processScan(barcode, source);
    }

    /**
     * A double entry shows how long ago the ticket was scanned, to the second, and so needs
     * result.ticket. Any status without its own case, including unknown errors, gets the
     * out-of-range message if windowOutOfRange is set, else the invalid-barcode message.
     */
    private String getErrorText(ScanResult result) {
        switch (result.status) {
            case ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY:
                return getString(R.string.error_already_scanned, DateUtils.getRelativeTimeSpanString(result.ticket.timestamp, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, 0));
            case ScanResult.SCAN_RESULT_ERROR_NO_ENTRY:
                return getString(R.string.error_exit_without_entry);
            case ScanResult.SCAN_RESULT_ERROR_TYPE:
                return getString(R.string.error_incorrect_ticket_type);
            default:
                if (result.windowOutOfRange) {
                    return getString(R.string.error_window_out_of_range);
                } else {
                    return getString(R.string.error_barcode_invalid);
                }
        }
    }

    /**
     * Returns to the source view, which hides every status view. In kiosk mode the whole last-scan
     * panel goes INVISIBLE, keeping its layout space; otherwise the last result stays in the
     * panel.
     */
    private final Runnable mHideScanResult = new Runnable() {
        @Override public void run() {
            View view = showDeviceViewFor(ScanActivity.this);
            showStatusViewFor(ScanActivity.this, view);
            
            if (isKioskActive(ScanActivity.this)) {
                lastScanTextView.setVisibility(View.INVISIBLE);
                lastScanTitleView.setVisibility(View.INVISIBLE);
                lastScanIcon.setVisibility(View.INVISIBLE);
                lastScanIconWrapper.setVisibility(View.INVISIBLE);
                lastScanNoneView.setVisibility(View.INVISIBLE);
            }
            
            // Reset bg color for icon.
            if (lastScanIconWrapper.getBackground() != null) {
                lastScanIcon.setImageTintList(ColorStateList.valueOf(((ColorDrawable) lastScanIconWrapper.getBackground()).getColor()));
                lastScanIconWrapper.setBackgroundColor(getResources().getColor(R.color.ticket_scan_result_gray));
            }
        }
    };

    private void listenForDoubleTaps() {
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Taking the down event keeps the rest of each tap coming to the area (it is not
            // clickable), which the detector needs to see a double tap.
            @Override public boolean onDown(MotionEvent e) {
                return true;
            }

            // Toggles IN/OUT in the ScanManager and updates the OUT indicator to match.
            @Override public boolean onDoubleTap(MotionEvent e) {
                AppLog.logger.info("onDoubleTap()");
                mScanManager.toggleScanDirection();
                showScanDirectionFor(ScanActivity.this);
                return true;
            }
        });

        mDoubleTapArea.setOnTouchListener(new GestureTouchListener(detector, (byte) 1));
    }

    /**
     * Launches the screen for the given ids; a null or empty array makes onCreate finish at once.
     */
    public static void start(Context context, int[] eventIds) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra(EXTRA_EVENT_IDS, eventIds);
        context.startActivity(intent);
    }

    /**
     * Flags 0 change the volume without showing the system volume panel; any exception is
     * swallowed, leaving the volume as it was.
     */
    private void setAudioVolume(int index) {
        try {
            audioManager.setStreamVolume(STREAM_TYPE, index, 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * Every source funnels through here; a barcode from any source other than currentSource is
     * logged and dropped without a result or tone.
     */
    private void processScan(String barcode, ScanSource source) {
        if (currentSource == source) {
            AppLog.logger.info("Processing barcode '%s' from source %s", barcode, source);
            bindScanResult(mScanManager.scan(barcode, source), source);
        } else {
            AppLog.logger.warn("Ignoring barcode '%s' from source %s because current source is %s", barcode, source, currentSource);
        }
    }

    /**
     * A negative duration selects the one-argument startTone; the one-argument playTone passes -1
     * for that. Tone errors are only logged.
     */
    private void playTone(int toneType, int duration) {
        if (toneGenerator == null) {
            return;
        }

        try {
            if (duration < 0) {
                toneGenerator.startTone(toneType);
            } else {
                toneGenerator.startTone(toneType, duration);
            }
        } catch (Exception e) {
            AppLog.logger.exception(e);
        }
    }

    private void playTone(int toneType) {
        playTone(toneType, -1);
    }

    /**
     * Needs the menu items, so it may only run after onCreateOptionsMenu. All checks are cleared
     * and one is set before mHideScanResult runs, because showDeviceView reads those checks to
     * pick the view to show.
     */
    private void setSource(ScanSource source) {
        currentSource = source;
        AppLog.logger.debug("Switching to scan source %s", source);

        sourceScannerSdkMenuItem.setChecked(false);
        sourceScannerInputMenuItem.setChecked(false);
        sourceCameraMenuItem.setChecked(false);
        sourceKeyboardMenuItem.setChecked(false);

        switch (source) {
            case SCANNER_HARDWARE:
                sourceScannerSdkMenuItem.setChecked(true);
                break;

            case SCANNER_INPUT:
                sourceScannerInputMenuItem.setChecked(true);
                break;

            case CAMERA:
                sourceCameraMenuItem.setChecked(true);
                break;

            case KEYBOARD:
                sourceKeyboardMenuItem.setChecked(true);
                break;
        }

        // Only the hardware source keeps the scanner running; every other source stops it so it
        // can't keep delivering.
        if (currentSource == ScanSource.SCANNER_HARDWARE) {
            startHardwareScanner();
        } else {
            hardwareScanner.stopScanning();
        }

        // Update UI.
        mHandler.removeCallbacks(mHideScanResult);
        mHideScanResult.run();
    }

    /**
     * Each start passes a fresh ScanCallback for this activity.
     */
    private void startHardwareScanner() {
        hardwareScanner.startScanning(new ScanCallback(this));
    }

    /**
     * Picks the view from the checked menu item, not from currentSource; both scanner sources
     * share currentScannerView. Before the menu exists it only returns currentScannerView and
     * changes no visibility.
     */
    private View showDeviceView() {
        View view = currentScannerView;

        if ((sourceScannerSdkMenuItem != null) && (sourceScannerInputMenuItem != null) && (sourceCameraMenuItem != null) && (sourceKeyboardMenuItem != null)) {
            if (sourceScannerSdkMenuItem.isChecked() || sourceScannerInputMenuItem.isChecked()) {
                view = currentScannerView;
                lastScanNoneView.setText(R.string.scan_ticket_barcode);
            } else if (sourceCameraMenuItem.isChecked()) {
                view = sourceCameraView;
                lastScanNoneView.setText(R.string.scan_ticket_barcode);

                // Start a single decode from the camera.
                BarcodeCallback callback = new BarcodeCallback() {
                    @Override public void barcodeResult(BarcodeResult result) {
                        scanFromCamera(ScanActivity.this, result.getText(), ScanSource.CAMERA);
                    }

                    @Override public void possibleResultPoints(List<ResultPoint> resultPoints) {
                        // Unused.
                    }
                };
                BarcodeView barcodeView = sourceCameraView.getBarcodeView();
                WrappedBarcodeCallback wrappedCallback = new WrappedBarcodeCallback(sourceCameraView, callback, (byte) 15, false);
                barcodeView.decodeSingle(wrappedCallback);
            } else if (sourceKeyboardMenuItem.isChecked()) {
                view = sourceKeyboardView;
                // No prompt is shown for keyboard entry.
                lastScanNoneView.setText("");
            }

            // Show the correct view.
            currentScannerView.setVisibility(view == currentScannerView ? View.VISIBLE : View.GONE);
            sourceCameraView.setVisibility(view == sourceCameraView ? View.VISIBLE : View.GONE);
            sourceKeyboardView.setVisibility(view == sourceKeyboardView ? View.VISIBLE : View.GONE);

            // The camera preview runs only while the camera view is the one shown.
            if (view == sourceCameraView) {
                sourceCameraView.getBarcodeView().resume();
            } else {
                sourceCameraView.getBarcodeView().pause();
            }
        }
        
        return view;
    }

    private void showScanDirection() {
        // INVISIBLE rather than GONE keeps the indicator's layout space when the direction is IN.
        mScanDirectionOutView.setVisibility(mScanManager.getScanDirection() == ScanManager.Direction.SCAN_DIRECTION_OUT ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Of the three source views and three status views, only the one passed in stays visible.
     * Passing a source view hides all statuses; passing a status hides all sources. With
     * SCANNER_INPUT, mScannerView.grabFocus is called after each change.
     */
    private View showStatusView(View status) {
        currentScannerView.setVisibility(status == currentScannerView ? View.VISIBLE : View.GONE);
        sourceCameraView.setVisibility(status == sourceCameraView ? View.VISIBLE : View.GONE);
        sourceKeyboardView.setVisibility(status == sourceKeyboardView ? View.VISIBLE : View.GONE);

        statusOkEntryView.setVisibility(status == statusOkEntryView ? View.VISIBLE : View.GONE);
        statusOkExitView.setVisibility(status == statusOkExitView ? View.VISIBLE : View.GONE);
        statusErrorView.setVisibility(status == statusErrorView ? View.VISIBLE : View.GONE);
        
        if (currentSource == ScanSource.SCANNER_INPUT) {
            mScannerView.grabFocus();
        }
        
        return status;
    }
}
