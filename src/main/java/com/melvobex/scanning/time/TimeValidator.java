/*
 * Checks the device clock and emits the result as an rx Single.
 */
package com.melvobex.scanning.time;

import rx.Single;

public interface TimeValidator {
    Single validateTime();
}
