/*
 * Contract for logging API calls, breadcrumbs and exceptions, whatever the backend.
 */
package com.melvobex.error.crash

abstract class CrashReporter {
    abstract fun logApiCall(code: Int, method: String, url: String)

    abstract fun logBreadcrumb(message: String)

    abstract fun logException(t: Throwable)
}
