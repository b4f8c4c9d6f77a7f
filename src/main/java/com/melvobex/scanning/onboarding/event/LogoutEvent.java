/*
 * Field-less marker type; its class alone signals a logout.
 */
package com.melvobex.scanning.onboarding.event;

public final class LogoutEvent {
}
