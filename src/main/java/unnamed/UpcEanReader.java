/*
 * Decodes one-dimensional EAN and UPC barcodes, with the format byte choosing the behaviour in
 * every overridden method. Formats 0, 1 and 2 read digits with one reusable four-slot counter
 * array and otherwise rely on the superclass. Format 3 holds a nested format-0 reader, forwards
 * each decode to it and converts the result with toUpcA. Left-half digits are matched against
 * combined L and G patterns, and the resulting parity mask recovers digits that have no bars of
 * their own: the leading EAN-13 digit, or the UPC-E number system and check digit.
 */
package unnamed;

import java.util.Map;

// Reader for the EAN-13 (0), UPC-E (1), EAN-8 (2) and UPC-A (3) formats, chosen by the format byte.
// UPC-A is read through a wrapped EAN-13 reader and loses the leading zero.

public final class UpcEanReader extends OneDReader {

    /**
     * Indexed by the EAN-13 leading digit; each value is a six-bit mask with bit 5 for the first
     * left digit and bit 0 for the sixth, set where that digit matched a G pattern. Example: 11 is
     * binary 001011, so G on the third, fifth and sixth digits means a leading 1; 0, all L, means
     * a leading 0, the only case toUpcA accepts.
     */
    public static final int[] FIRST_DIGIT_PARITY = { 0, 11, 13, 14, 19, 25, 28, 21, 22, 26 };
    /**
     * Six equal widths, used only by the UPC-E branch of decodeEnd.
     */
    public static final int[] START_GUARD = { 1, 1, 1, 1, 1, 1 };
    /**
     * Row index is the UPC-E number system and column index the check digit, matched against the
     * same six-bit G mask; row 1 is row 0 with all six bits flipped, e.g. 56 (111000) against 7
     * (000111).
     */
    public static final int[][] PARITY_PATTERNS = {
            { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 }, // UPC-E parity patterns
            { 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 }
    };
    public final byte format;
    /**
     * An int[4] of counters for formats 0 to 2, zeroed again on each decodeMiddle call, or a
     * nested EAN-13 reader for format 3.
     */
    public final Object state;

    public UpcEanReader(byte format) {
        this.format = format;
        switch (format) {
            case 1: {
                // UPC-E
                state = new int[4];
                break;
            }
            case 2: {
                // EAN-8
                state = new int[4];
                break;
            }
            case 3: {
                // UPC-A
                state = new UpcEanReader((byte) 0);
                break;
            }
            default: {
                // EAN-13
                state = new int[4];
            }
        }
    }

    /**
     * Accepts only text starting with '0' and keeps the rest, the same result points and a copy of
     * any metadata: "0036000291452" becomes "036000291452".
     */
    public static BarcodeResult2 toUpcA(BarcodeResult2 result) throws FormatException {
        String text = result.text;

        if (text.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }

        BarcodeResult2 res = new BarcodeResult2(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
        Map resultMetadata = result.resultMetadata;
        if (resultMetadata != null) {
            res.putAllMetadata(resultMetadata);
        }

        return res;
    }

    @Override
    public BarcodeResult2 decode(BarcodeScanStarter source, Map hints) throws NotFoundException, FormatException {
        // Format 3 hands the whole decode to the nested reader and converts its result; the
        // decodeRow overloads below do the same.
        switch (format) {
            case 3: {
                // UPC-A
                return toUpcA(((UpcEanReader)state).decode(source, hints));
            }
            default: {
                return super.decode(source, hints);
            }
        }
    }

    @Override
    public BarcodeResult2 decodeRow(int rowNumber, BitRow row, Map hints) throws NotFoundException, FormatException, ChecksumException {
        switch (format) {
            case 3: {
                // UPC-A
                return toUpcA(((UpcEanReader)state).decodeRow(rowNumber, row, hints));
            }
            default: {
                // EAN-13, UPC-E, EAN-8
                return super.decodeRow(rowNumber, row, hints);
            }
        }
    }

    @Override
    public boolean checkChecksum(String s) throws FormatException {
        switch (format) {
            case 1: {
                // UPC-E: expand to the UPC-A digits before checking
                char[] upceChars = new char[6];
                // Takes the six UPC-E data digits from positions 1 to 6, so s needs at least seven
                // characters or getChars throws IndexOutOfBoundsException; position 0, the number
                // system digit, is copied first.
                s.getChars(1, 7, upceChars, 0);
                StringBuilder result = new StringBuilder(12);
                result.append(s.charAt(0));
                char lastChar = upceChars[5];
                // The last data digit decides where zeros go to reach eleven digits. Example:
                // "01234505" has data "123450" and last digit '0', expanding to
                // "0"+"12"+"0"+"0000"+"345" plus check '5', which is "012000003455".
                switch (lastChar) {
                    case '0':
                    case '1':
                    case '2': {
                        result.append(upceChars, 0, 2);
                        result.append(lastChar);
                        result.append("0000");
                        result.append(upceChars, 2, 3);
                        break;
                    }
                    case '3': {
                        result.append(upceChars, 0, 3);
                        result.append("00000");
                        result.append(upceChars, 3, 2);
                        break;
                    }
                    case '4': {
                        result.append(upceChars, 0, 4);
                        result.append("00000");
                        result.append(upceChars[4]);
                        break;
                    }
                    // Digits 5 to 9 keep the first five data digits, add four zeros and end with
                    // the last digit itself.
                    default: {
                        result.append(upceChars, 0, 5);
                        result.append("0000");
                        result.append(lastChar);
                        break;
                    }
                }
                // Only append check digit in conversion if supplied
                if (s.length() >= 8) {
                    result.append(s.charAt(7));
                }
                return super.checkChecksum(result.toString());
            }
            default: {
                // EAN-13, EAN-8, UPC-A
                return super.checkChecksum(s);
            }
        }
    }

    @Override
    public int[] decodeEnd(BitRow row, int rowOffset) throws NotFoundException {
        switch (format) {
            case 1: {
                // Look for a barcode ending at the given offset
                int[] start = findGuardPattern(row, rowOffset, true, START_GUARD, new int[6]);
                return start;
            }
            default: {
                // EAN-13, EAN-8, UPC-A
                return super.decodeEnd(row, rowOffset);
            }
        }
    }

    @Override
    public final int decodeMiddle(BitRow row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        int[][] l_and_g_patterns = L_AND_G_PATTERNS;
        int[] middle_pattern = MIDDLE_PATTERN;
        int[][] l_patterns = L_PATTERNS;

        switch (format) {
            case 2: {
                // EAN-8
                int[] counters = (int[])state;
                // Counters are zeroed before the first digit, and after each digit rowOffset
                // advances by the sum of all four.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                EAN8: {
                    // Read the 4 digits following the start guard
                    for (int x = 0; x < 4 && rowOffset < end; x++) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, l_patterns);
                        result.append((char)('0' + bestMatch));
                        for (int counter : counters) {
                            rowOffset += counter;
                        }
                    }

                    // The middle guard is searched from the end of the fourth digit, and the right
                    // half starts where that guard ends.
                    int[] middleRange = findGuardPattern(row, rowOffset, true, middle_pattern, new int[5]);
                    rowOffset = middleRange[1];

                    // Read the 4 digits following the middle guard
                    for (int x = 0; x < 4 && rowOffset < end; x++) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, l_patterns);
                        result.append((char)('0' + bestMatch));
                        for (int counter : counters) {
                            rowOffset += counter;
                        }
                    }
                }

                return rowOffset;
            }
            case 0: {
                // EAN-13
                int[] counters = (int[])state;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                EAN13: {
                    // Read the 6 digits following the start guard
                    int lgPatternFound = 0;

                    for (int x = 0; x < 6 && rowOffset < end; x++) {
                        // A result of 10 or more is a G match: its digit is bestMatch % 10 and its
                        // position sets bit 5 - x, so G at x = 2 adds 8 to the mask.
                        int bestMatch = decodeDigit(row, counters, rowOffset, l_and_g_patterns);
                        result.append((char)('0' + bestMatch % 10));
                        for (int counter : counters) {
                            rowOffset += counter;
                        }
                        if (bestMatch >= 10) {
                            lgPatternFound |= 1 << (5 - x);
                        }
                    }

                    // The parity pattern of the first six digits gives the leading digit
                    boolean found = false;
                    // The leading digit goes in front of the six already appended, before the
                    // right half is read; a mask matching no entry rejects the row.
                    for (int d = 0; d < 10; d++) {
                        if (lgPatternFound == FIRST_DIGIT_PARITY[d]) {
                            result.insert(0, (char)('0' + d));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        throw NotFoundException.INSTANCE;
                    }

                    int[] middleRange = findGuardPattern(row, rowOffset, true, middle_pattern, new int[5]);
                    rowOffset = middleRange[1];

                    // Read the 6 digits following the middle guard
                    for (int x = 0; x < 6 && rowOffset < end; x++) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, l_patterns);
                        result.append((char)('0' + bestMatch));
                        for (int counter : counters) {
                            rowOffset += counter;
                        }
                    }
                }

                return rowOffset;
            }
            // Written before case 1, but reached only for formats other than 0, 1 and 2; the
            // nested reader uses its own counters.
            default: {
                // UPC-A
                return ((UpcEanReader)state).decodeMiddle(row, startGuardRange, result);
            }
            case 1: {
                // UPC-E
                int[] counters = (int[])state;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                UPCE: {
                    // Read the 6 digits following the start guard
                    int lgPatternFound = 0;
    
                    for (int x = 0; x < 6 && rowOffset < end; x++) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, l_and_g_patterns);
                        result.append((char)('0' + bestMatch % 10));
                        for (int counter : counters) {
                            rowOffset += counter;
                        }
                        if (bestMatch >= 10) {
                            lgPatternFound |= 1 << (5 - x);
                        }
                    }

                    // The parity pattern gives the number system and the check digit
                    for (int numSys = 0; numSys <= 1; numSys++) {
                        for (int d = 0; d < 10; d++) {
                            if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                                result.insert(0, (char)('0' + numSys));
                                result.append((char)('0' + d));
                                return rowOffset;
                            }
                        }
                    }
                    throw NotFoundException.INSTANCE;
                }
            }
        }
    }

    @Override
    public BarcodeResult2 decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map hints) throws NotFoundException, FormatException, ChecksumException {
        switch (format) {
            case 3: {
                // UPC-A
                return toUpcA(((UpcEanReader)state).decodeRow(rowNumber, row, startGuardRange, hints));
            }
            default: {
                // EAN-13, UPC-E, EAN-8
                return super.decodeRow(rowNumber, row, startGuardRange, hints);
            }
        }
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        switch (format) {
            case 2: {
                return BarcodeFormat.EAN_8;
            }
            case 0: {
                return BarcodeFormat.EAN_13;
            }
            case 1: {
                return BarcodeFormat.UPC_E;
            }
            default: {
                // UPC-A
                return BarcodeFormat.UPC_A;
            }
        }
    }
}
