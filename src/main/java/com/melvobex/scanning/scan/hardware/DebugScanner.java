/*
 * Delivers scan text from broadcast intents rather than hardware. startScanning stores the
 * listener and registers a receiver for ACTION_SCAN on the given context. The receiver takes the
 * android.intent.extra.TEXT string from each intent and hands it to the current listener, and
 * stopScanning unregisters the receiver and clears the listener. The receiver and filter are built
 * once in the constructor and reused across start and stop cycles.
 */
package com.melvobex.scanning.scan.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;

import unnamed.Logger;
import unnamed.AppLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ReceiverCompat;

public final class DebugScanner implements HardwareScanner {
    public static final String ACTION_SCAN = "com.melvobex.scanning.intent.action.SCAN";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Context context;
    private ScanListener listener;
    private final IntentFilter intentFilter;
    private final BroadcastReceiver receiver;

    public DebugScanner(Context context2) {
        this.context = context2;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Object obj;
                BaseBundle extras;
                Logger logger = AppLog.logger;
                logger.log("Received intent " + intent);
                if (intent == null || (extras = intent.getExtras()) == null) {
                    obj = null;
                } else {
                    obj = extras.get("android.intent.extra.TEXT");
                }
                // A non-String extra, such as an Integer, is handled the same way as a missing
                // one.
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String text = (String) obj;
                logger.log("Extracted text: " + text);
                // Null text, or no listener after stopScanning, means nothing is forwarded, though
                // the intent is still logged.
                if (text != null) {
                    ScanListener scanListener = DebugScanner.this.listener;
                    if (scanListener != null) {
                        scanListener.onScan(text);
                    }
                }
            }
        };
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(ACTION_SCAN);
        this.intentFilter = intentFilter2;
    }

    @Override
    public String getLabel() {
        return "Debug scanner";
    }

    @Override
    public void startScanning(ScanListener listener2) {
        AppLog.logger.log("Registering broadcast receiver.");
        // There is no already-started check: a second call replaces the listener and registers the
        // receiver again.
        this.listener = listener2;
        // On API 33 and later, registration goes through ReceiverCompat; earlier versions use the
        // two-argument Context.registerReceiver.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiver(this.context, this.receiver, this.intentFilter);
        } else {
            this.context.registerReceiver(this.receiver, this.intentFilter);
        }
    }

    @Override
    public void stopScanning() {
        AppLog.logger.log("Unregistering broadcast receiver.");
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception unused) {
            // Ignored: the receiver may not be registered.
        }
        // Cleared even when unregistering threw, so no later broadcast reaches the old listener.
        this.listener = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
