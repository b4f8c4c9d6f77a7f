/*
 * Formats a barcode for display and returns an empty string for null.
 */
package com.melvobex.scanning.scan;

/**
 * Splits a barcode into space-separated groups when its length is a multiple of the group size
 */
public class Formatter {

    private static final int BARCODE_FORMATTING_GROUP_SIZE = 4;

    public static String getFormattedBarcode(String unformattedBarcode) {
        if (unformattedBarcode == null) {
            return "";
        }

        String barcode = unformattedBarcode;

        // Only lengths divisible by four are grouped. "ABCDEFGH" becomes "ABCD EFGH", while a
        // seven-character code is returned unchanged. An empty string passes this test and yields
        // an empty result.
        if (unformattedBarcode.length() % BARCODE_FORMATTING_GROUP_SIZE == 0) {
            // The capacity is the length plus one per group, which leaves room for the separators,
            // one fewer than the groups.
            StringBuilder barcodeBuilder = new StringBuilder(unformattedBarcode.length() + unformattedBarcode.length() / BARCODE_FORMATTING_GROUP_SIZE);
            int i = 0;
            while (i<unformattedBarcode.length()) {
                if( i>0 ) {
                    barcodeBuilder.append(' ');
                }
                // The substring never overruns, because the length is a multiple of four.
                barcodeBuilder.append(unformattedBarcode.substring(i, i + BARCODE_FORMATTING_GROUP_SIZE));
                i += BARCODE_FORMATTING_GROUP_SIZE;
            }
            barcode = barcodeBuilder.toString();
        }
        return barcode;
    }

}
