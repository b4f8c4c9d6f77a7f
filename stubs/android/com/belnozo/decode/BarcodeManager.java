// Stand-in for the hardware scanner SDK's BarcodeManager (com.belnozo.decode), which no registry
// serves. The device has one scan engine, so every BarcodeManager shares its listeners; this
// machine has no trigger, so read(DecodeResult) plays the part of a barcode read by the engine.
package com.belnozo.decode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeManager {
    /** The SDK's result code for a call that succeeded. */
    public static final int SUCCESS = 0;

    private static final List<ReadListener> listeners = new ArrayList<>();

    public int addReadListener(ReadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return SUCCESS;
    }

    public int removeReadListener(ReadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
        return SUCCESS;
    }

    /** Whether the connection to the decode service is up; the stand-in has nothing to connect. */
    public boolean isInitialized() {
        return true;
    }

    /** Hands a read to every listener, as the scan engine does when a barcode is decoded. */
    public static void read(DecodeResult result) {
        List<ReadListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (ReadListener listener : current) {
            listener.onRead(result);
        }
    }
}
