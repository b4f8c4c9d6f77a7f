/*
 * Fills a DiagnosticsActivity's injected fields from five InstanceProviders. injectMembers fetches
 * one instance from each provider and passes the bus and user manager to the base-class injectors.
 * It then sets the diagnostics manager, error handler and tracking manager through the static
 * inject methods. create is the only way to build one, and its argument order fixes which provider
 * feeds which field.
 */
package com.melvobex.scanning.settings;

import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.tracking.TrackingManager;

import unnamed.FieldInjector;
import unnamed.EventBus;
import com.melvobex.error.ErrorHandler;
import unnamed.InstanceProvider;

public final class DiagnosticsActivity_MembersInjector implements FieldInjector {
    private final InstanceProvider mBusProvider;
    private final InstanceProvider mDiagnosticsManagerProvider;
    private final InstanceProvider mErrorHandlerProvider;
    private final InstanceProvider mTrackingManagerProvider;
    private final InstanceProvider userManagerProvider;

    /**
     * Argument order is bus, user manager, diagnostics manager, error handler, tracking manager;
     * swapping two providers usually fails with ClassCastException at injection time.
     */
    private DiagnosticsActivity_MembersInjector(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5) {
        this.mBusProvider = provider;
        this.userManagerProvider = provider2;
        this.mDiagnosticsManagerProvider = provider3;
        this.mErrorHandlerProvider = provider4;
        this.mTrackingManagerProvider = provider5;
    }

    public void injectMembers(DiagnosticsActivity diagnosticsActivity) {
        // Superclass fields are filled first, then this class's own three.
        BaseActivity_MembersInjector.injectMBus(diagnosticsActivity, (EventBus) this.mBusProvider.get());
        AuthenticatedActivity_MembersInjector.injectUserManager(diagnosticsActivity, (UserManager) this.userManagerProvider.get());
        injectMDiagnosticsManager(diagnosticsActivity, (DiagnosticsManager) this.mDiagnosticsManagerProvider.get());
        injectMErrorHandler(diagnosticsActivity, (ErrorHandler) this.mErrorHandlerProvider.get());
        injectMTrackingManager(diagnosticsActivity, (TrackingManager) this.mTrackingManagerProvider.get());
    }

    /**
     * Untyped entry point; anything other than a DiagnosticsActivity throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((DiagnosticsActivity) obj);
    }

    public static FieldInjector create(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5) {
        return new DiagnosticsActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * These setters write the activity's package-private fields directly, which is possible
     * because they sit in the same package.
     */
    public static void injectMDiagnosticsManager(DiagnosticsActivity diagnosticsActivity, DiagnosticsManager diagnosticsManager) {
        diagnosticsActivity.mDiagnosticsManager = diagnosticsManager;
    }

    public static void injectMErrorHandler(DiagnosticsActivity diagnosticsActivity, ErrorHandler errorHandler) {
        diagnosticsActivity.mErrorHandler = errorHandler;
    }

    public static void injectMTrackingManager(DiagnosticsActivity diagnosticsActivity, TrackingManager trackingManager) {
        diagnosticsActivity.mTrackingManager = trackingManager;
    }
}
