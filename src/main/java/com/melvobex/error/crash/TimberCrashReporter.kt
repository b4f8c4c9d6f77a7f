/*
 * Sends crash-reporter calls to Timber: exceptions at error level, breadcrumbs and API calls as
 * debug messages.
 */
package com.melvobex.error.crash

import timber.log.Timber

class TimberCrashReporter : CrashReporter() {
    override fun logException(t: Throwable) {
        Timber.e(t)
    }

    override fun logBreadcrumb(message: String) {
        Timber.d(message)
    }

    override fun logApiCall(code: Int, method: String, url: String) {
        // Uses the same "code method url" text as the Sentry API breadcrumb.
        Timber.d("$code $method $url")
    }
}
