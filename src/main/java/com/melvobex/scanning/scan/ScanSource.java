/*
 * Names the four places a barcode can come from; getEntries returns a single list built once from
 * values().
 */
package com.melvobex.scanning.scan;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ScanSource {
    SCANNER_HARDWARE,
    SCANNER_INPUT,
    KEYBOARD,
    CAMERA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
