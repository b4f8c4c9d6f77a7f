package com.melvobex.scanning.scan;

import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.ticket.TicketStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppLog;
import unnamed.DynamicCodes;

/**
 * A BarcodeProcessor analyses scanned barcodes, identifies (or extracts) the underlying barcode and links it to the matching ticket.
 *
 * This class recognises and decodes several barcode formats.
 *
 * This class will first identify a scanned code as being in a particular format based on the code's prefix:
 *
 *   - Prefixed with           TM:A: => Format A
 *   - Prefixed with           TM:B: => Format B
 *   - Prefixed with           TM:C: => Format C
 *   - Not prefixed with these => Default format
 *
 */
public class BarcodeProcessor {

    private static final String PREFIX_A = "TM:A:";
    private static final String PREFIX_B = "TM:B:";
    private static final String PREFIX_C = "TM:C:";

    /**
     * Group 1 is everything after "TM:A:". For example, "TM:A:12345" yields "12345".
     */
    private static final Pattern PATTERN_A = Pattern.compile(PREFIX_A + "(.+)");
    /**
     * Two numeric fields are skipped and the rest is the barcode. For example, "TM:B:1:2:XYZ"
     * yields "XYZ".
     */
    private static final Pattern PATTERN_B = Pattern.compile(PREFIX_B + "\\d+?:\\d+?:(.+)");
    /**
     * find() is unanchored, so this pattern also matches the start of every long code. The long
     * pattern must therefore be tried first.
     */
    private static final Pattern PATTERN_C_SHORT = Pattern.compile(PREFIX_C + "(\\d+):(\\d+):(\\w+):(\\w+)");
    /**
     * Groups 2 to 6 are read as event, ticket, window, modifier and dynamic code. Groups 1 and 7
     * are not read.
     */
    private static final Pattern PATTERN_C_LONG = Pattern.compile(PREFIX_C + "(\\d+):(\\d+):(\\w+):(\\d+):(\\d+):(\\w+):(.*)");

    /**
     * A linear scan. With an empty array nothing matches, so every TM:C code is then treated as
     * belonging to another event.
     */
    public static boolean contains(int[] a, int x) {
        for (int i = 0; i < a.length; ++i) {
            if (a[i] == x) {
                return true;
            }
        }
        return false;
    }

    private final TicketStore mTicketStore;

    public BarcodeProcessor(TicketStore ticketStore) {
        mTicketStore = ticketStore;
    }

    // Codes wrapped between an "Ë" prefix and an "Î" suffix
    private boolean isIssue38Code(String scannedCode) {
        return scannedCode.startsWith("Ë") && scannedCode.endsWith("Î");
    }

    private ScanResult processScannedCodeFormatA(int eventIds[], String scannedCode) {
        Matcher matcher = PATTERN_A.matcher(scannedCode);
        // With no match, for example "TM:A:" with nothing after it, the result has no ticket.
        if (matcher.find()) {
            String barcodeSnippet = matcher.group(1);
            AppLog.logger.debug("Extracted barcode %s from scanned TM:A code", barcodeSnippet);
            Ticket ticket = mTicketStore.getTicket(eventIds, barcodeSnippet);
            return new ScanResult(scannedCode, ticket);
        } else {
            return new ScanResult(scannedCode, null);
        }
    }

    private ScanResult processScannedCodeFormatB(int eventIds[], String scannedCode) {
        Matcher matcher = PATTERN_B.matcher(scannedCode);
        if (matcher.find()) {
            String barcodeSnippet = matcher.group(1);
            AppLog.logger.debug("Extracted barcode %s from scanned TM:B code", barcodeSnippet);
            Ticket ticket = mTicketStore.getTicket(eventIds, barcodeSnippet);
            return new ScanResult(scannedCode, ticket);
        } else {
            return new ScanResult(scannedCode, null);
        }
    }

    private ScanResult processScannedCodeFormatC(int eventIds[], final String scannedCode) {
        // Uses integer division. For example, 1,000,000,000,000 ms is 1,000,000,000 s, which is
        // window 33,333,333.
        long windowOfScannedCode, windowOfLocalTime;
        // Dynamic codes are valid per 30-second window of the local clock
        windowOfLocalTime = System.currentTimeMillis() / 1000 / 30;
        AppLog.logger.debug("Our window is %d", windowOfLocalTime);

        //
        // Detect the code's format
        //

        Matcher longMatcher = PATTERN_C_LONG.matcher(scannedCode);
        Matcher shortMatcher = PATTERN_C_SHORT.matcher(scannedCode);
        int eventId;
        int ticketId;
        // The digit-only groups cannot hold -1, so it never collides with a parsed modifier.
        int modifier = -1; // -1 when the code carries no modifier
        String dynamicCode;

        // Parse failures land in the catch and give a result without a ticket. This covers numbers
        // too large for int or long and non-digit ticket ids matched by \w+.
        try {
            // The long format is checked first because the short pattern also matches the start of
            // every long code.
            if (longMatcher.find()) {
                //
                // Long format
                //

                AppLog.logger.debug("Barcode matches long TM:C format");

                eventId = Integer.parseInt(longMatcher.group(2));
                ticketId = Integer.parseInt(longMatcher.group(3));
                windowOfScannedCode = Long.parseLong(longMatcher.group(4));

                // Read the modifier between the window and the dynamic code
                modifier = Integer.parseInt(longMatcher.group(5));

                dynamicCode = longMatcher.group(6);

                // The event is checked before the clock, so a code for another event is never
                // flagged as out of sync.
                if (!contains(eventIds, eventId)) {
                    // The scanned code is not for this event
                    AppLog.logger.debug("The scanned barcode is for another event");
                    return new ScanResult(scannedCode, null);
                }

                // Allow a leeway of one window in either direction
                if (windowOfScannedCode < windowOfLocalTime - 1 || windowOfScannedCode > windowOfLocalTime + 1) {
                    // Time is out of sync: reject the code and flag it as such
                    AppLog.logger.warn("The user's window (%d) is out-of-range of our window (%d)", windowOfScannedCode, windowOfLocalTime);
                    // The third argument, true, marks the clock mismatch. For example, local
                    // window 100 accepts only windows 99 to 101.
                    return new ScanResult(scannedCode, null, true);
                }

                AppLog.logger.debug("The user's window (%d) is within range of our window (%d)", windowOfScannedCode, windowOfLocalTime);


                // Good! Continue processing with the found data
                return processScannedCodeFormatC(scannedCode, windowOfLocalTime, eventId, ticketId, dynamicCode, modifier);

            } else if (shortMatcher.find()) {
                //
                // Short format
                //

                AppLog.logger.debug("Barcode matches short TM:C format");

                eventId = Integer.parseInt(shortMatcher.group(2));
                ticketId = Integer.parseInt(shortMatcher.group(3));

                dynamicCode = shortMatcher.group(4);

                if (!contains(eventIds, eventId)) {
                    // The scanned code is not for this event
                    AppLog.logger.debug("The scanned barcode is for another event");
                    return new ScanResult(scannedCode, null);
                }

                // don't read the window from the code in this format

                // Good! Continue processing with the found data
                return processScannedCodeFormatC(scannedCode, windowOfLocalTime, eventId, ticketId, dynamicCode, modifier);

            } else {
                AppLog.logger.warn("Barcode does not matches any known TM:C format");
            }
        }
        catch (Exception ex) {
            // Any exception was thrown: We must fail safe and stop processing here
        }

        // Reached when no format matches or any exception is thrown. The result has no ticket and
        // no out-of-sync flag.
        return new ScanResult(scannedCode, null);
    }

    public ScanResult processScannedCode(int eventIds[], final String scannedCode) {
        AppLog.logger.debug("Searching ticket for scanned code %s", scannedCode);

        // The prefixes are checked before the Issue38 wrapper, so a TM-prefixed code never takes
        // the default path.
        if (scannedCode.startsWith(PREFIX_A)) {
            AppLog.logger.debug("Scanned code matches A prefix");
            return processScannedCodeFormatA(eventIds, scannedCode);
        } else if (scannedCode.startsWith(PREFIX_B)) {
            AppLog.logger.debug("Scanned code matches B prefix");
            return processScannedCodeFormatB(eventIds, scannedCode);
        } else if (scannedCode.startsWith(PREFIX_C)) {
            AppLog.logger.debug("Scanned code matches C prefix");
            return processScannedCodeFormatC(eventIds, scannedCode);
        }

        if (isIssue38Code(scannedCode)) {
            AppLog.logger.debug("Scanned code matches Issue38 prefix and suffix");
            // Drops the first character and the last two. For example, "Ë1234xÎ" yields "1234".
            String barcodeSnippet = scannedCode.substring(1, scannedCode.length() - 2);
            return new ScanResult(scannedCode, mTicketStore.getTicket(eventIds, barcodeSnippet));
        } else {
            AppLog.logger.debug("Scanned code matches no known prefix");
            // Default format: the whole scanned string is looked up as the barcode.
            return new ScanResult(scannedCode, mTicketStore.getTicket(eventIds, scannedCode));
        }

    }

    /**
     * Verifies against the local window, not the scanned one. The three tries below give the same
     * one-window leeway as the long-format range check.
     */
    private ScanResult processScannedCodeFormatC(final String scannedCode, long windowOfLocalTime, int eventId, int ticketId, String dynamicCode, int modifier) {
        Ticket ticket;
        String expectedDynamicCode;

        // Find the ticket
        ticket = mTicketStore.getTicket(eventId, ticketId);



        if (ticket != null) {
            AppLog.logger.debug("Found ticket %d for event %d", ticketId, eventId);

        } else {
            // The scanned code is invalid
            AppLog.logger.debug("Can't find ticket %d for event %d", ticketId, eventId);
            // A missing ticket still carries the modifier, which is -1 when the code had none.
            return new ScanResult(scannedCode, null, modifier);
        }

        // The modifier, if present, is appended to the ticket code before generating the dynamic code
        String baseCodeToVerify = ticket.code;
        if (modifier != -1) {
            // Appended as decimal text. For example, code "ABC" with modifier 0 becomes "ABC0", so
            // modifier 0 differs from no modifier.
            baseCodeToVerify += modifier;
        }

        expectedDynamicCode = DynamicCodes.generate(baseCodeToVerify, windowOfLocalTime);
        if (dynamicCode.equals(expectedDynamicCode)) {
            AppLog.logger.info("Dynamic code matches");
            return new ScanResult(scannedCode, ticket, modifier);
        }

        AppLog.logger.error("Dynamic code %s does not match expected value %s", expectedDynamicCode, dynamicCode);
        // Try with the previous window (if we're close to the beginning of a period)
        AppLog.logger.debug("Trying previous window (%d)", windowOfLocalTime - 1);
        if (dynamicCode.equals(DynamicCodes.generate(baseCodeToVerify, windowOfLocalTime - 1))) {
            AppLog.logger.info("Dynamic code of previous window matches");
            return new ScanResult(scannedCode, ticket, modifier);
        }

        AppLog.logger.error("Dynamic code %s does not match expected value %s", expectedDynamicCode, dynamicCode);
        // Try with the next window (if we're close to the end of a period)
        AppLog.logger.debug("Trying next window (%d)", windowOfLocalTime + 1);
        if (dynamicCode.equals(DynamicCodes.generate(baseCodeToVerify, windowOfLocalTime + 1))) {
            AppLog.logger.info("Dynamic code of next window matches");
            return new ScanResult(scannedCode, ticket, modifier);
        }

        AppLog.logger.error("Dynamic code %s does not match expected value %s", expectedDynamicCode, dynamicCode);
        AppLog.logger.error("We give up");

        // Reached when none of the previous, current or next windows matches.
        return new ScanResult(scannedCode, null, modifier);
    }
}
