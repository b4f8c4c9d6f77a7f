package com.melvobex.scanning.onboarding.model;

import kotlin.enums.EnumEntries;
import unnamed.Equality;

/**
 * values() and getEntries() list the steps in declaration order: CREDENTIALS, ACCOUNTS, COMPLETED.
 */
public enum OnboardingStep {
    CREDENTIALS,
    ACCOUNTS,
    COMPLETED;

    private static final EnumEntries $ENTRIES = Equality.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
