/*
 * Reports to Sentry and keeps Sentry's user context in step with login, account selection and
 * logout events from an Otto bus. Construction starts Sentry and registers on the bus, so the
 * handlers can only fire after that. Exceptions pass through filters that drop network and TLS
 * failures and some HTTP statuses before capture. HTTP errors first leave a breadcrumb with the
 * server's error code and message. Breadcrumbs and API calls go into the current context, so they
 * are sent with the next captured event.
 */
package com.melvobex.error.crash

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.melvobex.common.RetrofitUtils
import com.melvobex.scanning.onboarding.event.AccountSelectedEvent
import com.melvobex.scanning.onboarding.event.LoginEvent
import com.melvobex.scanning.onboarding.event.LogoutEvent

import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.Breadcrumb
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.UserBuilder

import java.io.InterruptedIOException
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import retrofit2.HttpException

class SentryCrashReporter(context: Context,
                          sentryDsn: String,
                          bus: Bus,
                          private val retrofitUtils: RetrofitUtils) : CrashReporter() {

    /**
     * Sentry is started before bus registration, so no event handler can reach Sentry.getContext()
     * before init has run.
     */
    init {
        Sentry.init(sentryDsn, AndroidSentryClientFactory(context))
        bus.register(this)
    }

    companion object {
        private const val CATEGORY_MISC = "misc"
        private const val CATEGORY_API = "api"
    }

    @Subscribe
    @Suppress("unused")
    fun onLogin(event: LoginEvent) {
        val user = event.user
        // The username comes from the login credentials. The Play Services tag is the version
        // constant built into the client library, not the version installed on the device.
        Sentry.getContext().user = UserBuilder().setUsername(user.credentials.userName).build()
        Sentry.getContext().addTag("play_services", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toString())
        Sentry.getContext().addTag("scanner", user.credentials.scannerName)
    }

    @Subscribe
    @Suppress("unused")
    fun onAccountSelected(event: AccountSelectedEvent) {
        // Swaps in a user that carries the account id and reads the username back from the current
        // user, so it expects onLogin to have set a user first.
        Sentry.getContext().user = UserBuilder()
                .setId(event.account.id.toString())
                .setUsername(Sentry.getContext().user.username)
                .build()
    }

    @Subscribe
    @Suppress("unused")
    fun onLogout(event: LogoutEvent) {
        // Drops the user, tags and breadcrumbs, so nothing from this session is carried into the
        // next login.
        Sentry.clearContext()
    }

    override fun logException(t: Throwable) {
        // Network and TLS failures are dropped here; for example, a SocketTimeoutException returns
        // at this point and nothing is captured.
        if (isUnactionableException(t)) return
        // HTTP 401, 410, 426 and 429 are dropped in the same way; for example, t.code() of 429
        // returns here.
        if (t is HttpException && isUnactionableResponseCode(t.code())) return

        if (t is HttpException) {
                try {
                    // The breadcrumb is recorded before the capture so it shows on this event. If
                    // the error body is missing, that exception is captured on its own and t is
                    // still captured below.
                    val errorResponse = retrofitUtils.getErrorResponse(t)
                    logBreadcrumb("${errorResponse.code}: ${errorResponse.message}")
                } catch (e: RetrofitUtils.MissingErrorResponseBodyException) {
                        Sentry.capture(e)
                }
        }

        Sentry.capture(t)
    }

    private fun isUnactionableException(e: Throwable): Boolean {
        // Each is-check also matches subclasses, so every subtype of SSLException,
        // InterruptedIOException or SocketException is dropped too.
        return e is UnknownHostException ||
                e is SocketTimeoutException ||
                e is InterruptedIOException ||
                e is NoRouteToHostException ||
                e is SSLPeerUnverifiedException ||
                e is SSLHandshakeException ||
                e is SSLException ||
                e is CertificateException ||
                e is CertPathValidatorException ||
                e is SocketException
    }

    /**
     * Checked against the HTTP status of a retrofit HttpException.
     */
    private fun isUnactionableResponseCode(code: Int) =
            code == HTTP_UNAUTHORIZED ||
                    code == HTTP_GONE ||
                    code == 426 || // update required
                    code == 429    // too many requests

    override fun logBreadcrumb(message: String) {
        // Free-text breadcrumbs get the misc category and default type, which keeps them apart
        // from API breadcrumbs.
        Sentry.getContext().recordBreadcrumb(
                BreadcrumbBuilder().setMessage(message)
                        .setCategory(CATEGORY_MISC)
                        .setType(Breadcrumb.Type.DEFAULT)
                        .build())
    }

    override fun logApiCall(code: Int, method: String, url: String) {
        // For example, code 404, method GET and path /x give the message "404 GET /x"; the HTTP
        // type makes Sentry show it as a request.
        Sentry.getContext().recordBreadcrumb(
                BreadcrumbBuilder().setMessage("$code $method $url")
                        .setCategory(CATEGORY_API)
                        .setType(Breadcrumb.Type.HTTP)
                        .build()
        )
    }
}
