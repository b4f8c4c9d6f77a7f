/*
 * Collects the category, label, screen and action strings passed to TrackingManager, and maps a
 * scan source to its label.
 */
package com.melvobex.scanning.tracking;

import com.melvobex.scanning.scan.ScanSource;

public class Tracking {
    public interface Categories {
        String SCANNER = "Scanner";
        String STATUS = "Status";
        String SETTINGS = "Settings";
    }

    /**
     * Labels cover scan results, cancel, and the scan source values returned by getSourceLabel.
     */
    public interface Labels {
        String OK = "ok";
        /**
         * Same text as OK, so both produce one label value.
         */
        String RESULT_OK = "ok";
        String RESULT_DOUBLE = "double";
        String RESULT_NO_ENTRY = "no_entry";
        String RESULT_INVALID = "invalid";
        String RESULT_EXIT = "exit";
        String RESULT_TYPE = "type";
        String CANCEL = "cancel";

        String SOURCE_KEYBOARD = "keyboard";
        String SOURCE_CAMERA = "camera";
        String SOURCE_SCANNER = "bluetooth";
        String SOURCE_SCANNER_SDK = "scanner_sdk";
    }

    public interface Screens {
        String LOGIN = "Login";
        String ACCOUNTS = "Accounts";
        String EVENTS = "Events";
        String SCANNER = "Scanner";
        String ACTION = "Action";
        String SETTINGS = "Settings";
    }

    public interface Actions {
        String SCANNED = "Scanned";
        String SCANNED_EXIT = "ScannedExit";
        String PING = "Ping";
        String LOGOUT = "Logout";
        String DIAGNOSTICS = "Diagnostics";
        String RESULT = "Result";
    }

    /**
     * Maps KEYBOARD to keyboard, CAMERA to camera and SCANNER_HARDWARE to scanner_sdk; any other
     * source falls to the default, bluetooth. A null source throws NullPointerException at the
     * switch.
     */
    public static String getSourceLabel(ScanSource source) {
        String label;

        switch (source) {
            case KEYBOARD:
                label = Labels.SOURCE_KEYBOARD;
                break;

            case CAMERA:
                label = Labels.SOURCE_CAMERA;
                break;

            case SCANNER_HARDWARE:
                label = Labels.SOURCE_SCANNER_SDK;
                break;

            default:
                label = Labels.SOURCE_SCANNER;
                break;
        }
        return label;
    }
}
