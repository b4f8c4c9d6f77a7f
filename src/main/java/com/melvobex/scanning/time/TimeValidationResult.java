/*
 * Outcome of a clock check; UNKNOWN when it ended in error.
 */
package com.melvobex.scanning.time;

public enum TimeValidationResult {
    UNKNOWN,
    VALID,
    INVALID
}
