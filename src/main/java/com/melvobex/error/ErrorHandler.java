/*
 * Turns throwables into user-facing error text, shows that text in Snackbars with the error colour
 * background, and forwards exceptions to the crash reporter. getErrorLabel picks the text: HTTP
 * failures map by status code to a string resource, and other failures are labelled by whether the
 * network manager reports a connection. Every show method builds through makeSnackbar, so the
 * background is applied in one place.
 */
package com.melvobex.error;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.melvobex.error.crash.CrashReporter;
import com.melvobex.scanning.R;
import com.melvobex.scanning.util.NetworkManager;

import retrofit2.HttpException;

public class ErrorHandler {

    public static final int HTTP_400 = 400;
    public static final int HTTP_401 = 401;
    public static final int HTTP_403 = 403;
    public static final int HTTP_404 = 404;
    public static final int HTTP_500 = 500;

    private final NetworkManager mNetworkManager;
    private final CrashReporter crashReporter;

    /**
     * Only these five statuses get specific messages; SparseIntArray.get returns 0 for any other
     * key, which getErrorLabel treats as no mapping.
     */
    private static SparseIntArray HTTP_STATUS_RESOURCES = new SparseIntArray() {{
        append(HTTP_400, R.string.error_bad_request);
        append(HTTP_401, R.string.error_login_failed);
        append(HTTP_403, R.string.error_access_denied);
        append(HTTP_404, R.string.error_not_found);
        append(HTTP_500, R.string.error_internal_server_error);
    }};

    public ErrorHandler(NetworkManager networkManager, CrashReporter crashReporter) {
        mNetworkManager = networkManager;
        this.crashReporter = crashReporter;
    }

    public void logError(Throwable e) {
        crashReporter.logException(e);
    }

    public void showError(Throwable e, View view) {
        makeSnackbar(getErrorLabel(view.getContext(), e), view).show();
    }

    public void showPermanentError(Throwable e, View view, CharSequence actionLabel, View.OnClickListener onClickListener) {
        Snackbar snackbar = makeSnackbar(getErrorLabel(view.getContext(), e), view);
        // Indefinite duration keeps the message up until the action is tapped or the Snackbar is
        // dismissed or replaced.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionLabel, onClickListener);
        snackbar.show();
    }

    public void showError(String message, View view) {
        makeSnackbar(message, view).show();
    }

    public Snackbar makeSnackbar(String message, View view) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundResource(R.color.error);

        return snackbar;
    }

    public String getErrorLabel(Context context, Throwable e) {
        if(e instanceof HttpException) {
            int httpStatus = ((HttpException) e).code();

            int res = HTTP_STATUS_RESOURCES.get(httpStatus);

            // Example: 409 is not in the table, so get yields 0 and the general message is
            // returned.
            if(res != 0) {
                return context.getString(res);
            }

            return context.getString(R.string.error_general);
        }

        // Non-HTTP failures are blamed on connectivity only when the device reports no connection.
        if(mNetworkManager.isConnected()) {
            return context.getString(R.string.error_general);
        } else {
            return context.getString(R.string.error_no_internet);
        }
    }
}
