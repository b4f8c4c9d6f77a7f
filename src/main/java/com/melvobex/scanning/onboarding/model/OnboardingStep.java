/*
 * Onboarding stages in declared order: credentials, accounts, completed. getEntries returns a
 * Kotlin EnumEntries list built once from values().
 */
package com.melvobex.scanning.onboarding.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    CREDENTIALS,
    ACCOUNTS,
    COMPLETED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
