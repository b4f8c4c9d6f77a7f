/*
 * Provides a new DefaultCredentials, built from three string arguments, on every call.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.onboarding.model.DefaultCredentials;

public final class ProductionModule {
    public final DefaultCredentials provideDefaultCredentials$app() {
        return new DefaultCredentials("", "", "");
    }
}
