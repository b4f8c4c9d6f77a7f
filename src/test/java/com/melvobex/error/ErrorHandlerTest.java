/*
 * Checks which message ErrorHandler gives for failed calls to the local scanning server that
 * StandInApi starts: a refused login, a call after logout, and a call with the server gone and no
 * network. The login case also checks the breadcrumb that the failing call leaves in Sentry's
 * context.
 */
package com.melvobex.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.InitRequest;
import com.melvobex.scanning.app.StandInApi;
import com.melvobex.scanning.onboarding.event.LogoutEvent;
import com.melvobex.scanning.util.NetworkManager;

import io.sentry.Sentry;
import io.sentry.event.Breadcrumb;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    private StandInApi stand;
    private ConnectivityManager connectivityManager;
    private ErrorHandler errorHandler;

    @Before
    public void setUp() throws Exception {
        stand = new StandInApi();
        // The handler's NetworkManager reads this same ConnectivityManager, which the last test
        // changes through its Robolectric shadow.
        connectivityManager = (ConnectivityManager) stand.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        errorHandler = new ErrorHandler(new NetworkManager(connectivityManager), stand.crashReporter);
    }

    @After
    public void tearDown() {
        stand.close();
    }

    /**
     * Runs a call to its end and returns its first error. A call that succeeds has no error, so
     * get(0) throws IndexOutOfBoundsException and the test fails there.
     */
    private static Throwable errorOf(Observable<?> call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void wrongPasswordShowsLoginFailedAndLeavesABreadcrumb() {
        InitRequest login = new InitRequest();
        login.username = "door";
        login.password = "wrong";
        login.scannername = "Gate 1";

        Throwable error = errorOf(stand.api.init(login));

        assertEquals(stand.context.getString(R.string.error_login_failed), errorHandler.getErrorLabel(stand.context, error));
        // The failed init call's breadcrumb is the newest one, so it is last in the list: a
        // WARNING in category api whose message is the status, the method and the full URL.
        List<Breadcrumb> breadcrumbs = Sentry.getContext().getBreadcrumbs();
        Breadcrumb failed = breadcrumbs.get(breadcrumbs.size() - 1);
        assertEquals("401 POST " + stand.server.getBaseUrl() + "accesscontrol/init", failed.getMessage());
        assertEquals("api", failed.getCategory());
        assertEquals(Breadcrumb.Level.WARNING, failed.getLevel());
        assertEquals("401", failed.getData().get("status_code"));
    }

    @Test
    public void noCookieAfterLogoutShowsLoginFailed() {
        stand.logInWithAccount(1);
        // After LogoutEvent, the events call is expected to be refused in the same way as a wrong
        // password.
        stand.bus.post(new LogoutEvent());

        Throwable error = errorOf(stand.api.getEvents());

        assertEquals(stand.context.getString(R.string.error_login_failed), errorHandler.getErrorLabel(stand.context, error));
    }

    @Test
    public void unreachableServerWithoutNetworkShowsNoInternet() {
        stand.server.stop();
        // With the server stopped the call cannot connect, and a null active network makes the
        // handler report no internet.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        Throwable error = errorOf(stand.api.connectionTest("10kb"));

        assertEquals(stand.context.getString(R.string.error_no_internet), errorHandler.getErrorLabel(stand.context, error));
    }
}
