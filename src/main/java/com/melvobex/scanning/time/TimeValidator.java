package com.melvobex.scanning.time;

import unnamed.Single;

public interface TimeValidator {
    /**
     * Returns the check as a Single, so it may involve network work.
     */
    Single validateTime();
}
