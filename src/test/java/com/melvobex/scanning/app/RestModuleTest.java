/*
 * Runs the app's ApiService, built by StandInApi, against the local scanning server. It covers
 * login and account choice, the account's events, a sync round trip, and the diagnostics and
 * connection-test calls. Each test starts a fresh server and closes it afterwards.
 */
package com.melvobex.scanning.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.TokenChangedEvent;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.InitRequest;
import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.api.model.SelectAccountRequest;
import com.melvobex.scanning.api.model.SyncRequest;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.UserResponse;
import com.melvobex.scanning.api.model.diagnostics.Diagnostics;
import com.melvobex.scanning.onboarding.model.Credentials;
import com.melvobex.scanning.onboarding.model.User;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RestModuleTest {
    private StandInApi stand;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        stand = new StandInApi();
        api = stand.api;
    }

    @After
    public void tearDown() {
        stand.close();
    }

    @Test
    public void logsInListsAccountsAndSelectsOne() {
        InitRequest login = new InitRequest();
        login.username = "door";
        login.password = "door-pass";
        login.scannername = "Gate 1";
        // init answers with the session cookie, and posting it as TokenChangedEvent lets the
        // following calls run as this user.
        String cookie = api.init(login).toBlocking().single().cookie;
        assertNotNull(cookie);
        stand.bus.post(new TokenChangedEvent(cookie));

        UserResponse user = api.getUser().toBlocking().value();
        // Accounts come back as a map keyed by the id's string, here 1 and 2, while each account's
        // getId returns the number.
        assertEquals(2, user.getAccounts().size());
        assertEquals("Harbour Hall", user.getAccounts().get("1").getName());
        assertEquals(2, user.getAccounts().get("2").getId());

        // Choosing account 2 returns a new cookie.
        assertNotNull(api.selectAccount(new SelectAccountRequest(2)).toBlocking().value().getCookie());
    }

    @Test
    public void listsTheAccountsEventsWithTheirDates() {
        stand.logInWithAccount(1);

        List<Event> events = api.getEvents().toBlocking().single();

        assertEquals(2, events.size());
        Event concert = events.get(0);
        assertEquals(101, concert.id);
        assertEquals("Spring Concert", concert.name);
        // The date is parsed through the Gson DateAdapter, and getTime must give 1815000000000 ms.
        assertEquals(1815000000000L, concert.date.getTime());
        // Ticket type 12 of this event is named VIP.
        assertEquals("VIP", concert.getTicketTypeName(12));
    }

    @Test
    public void syncSendsScansAndReturnsTransactions() {
        stand.logInWithAccount(1);
        SyncRequest request = new SyncRequest();
        request.eventId = 101;
        Scan scan = new Scan();
        scan.timestamp = 1700000000000L;
        scan.eventId = 101;
        scan.code = "100000000001";
        scan.fullCode = "100000000001";
        scan.result = Scan.RESULT_OK_ENTRY;
        request.scans.add(scan);

        SyncResponse response = api.sync(request).toBlocking().single();

        // Five tickets, one revoked, then the entry just sent
        assertEquals(7, response.transactions.size());
        // The new entry is the seventh transaction, index 6, and lastTransactionId points at it.
        // The stats count 2 scanned, and the server kept the scan's code.
        assertEquals(response.lastTransactionId, response.transactions.get(6).id);
        assertEquals("Anna", response.transactions.get(6).customerFirstName);
        assertEquals(2, response.stats.getScannedCount());
        assertEquals("100000000001", stand.server.getScans().get(0).code);
    }

    @Test
    public void sendsDiagnosticsAndRunsTheConnectionTest() {
        stand.logInWithAccount(2);
        // Only the credentials matter here: the server's copy of the diagnostics must carry
        // scannerName Gate 1.
        User user = new User(new Credentials("door", "door-pass", "Gate 1"), null, null);

        // The pair holds the connection-test size and its time, here 10kb and 120.
        String answer = api.sendDiagnostics(new Diagnostics(stand.context, user,
                Collections.emptyList(), new Pair<>("10kb", 120L))).toBlocking().single();

        assertEquals("OK", answer);
        assertEquals("Gate 1", stand.server.getDiagnostics().get(0)
                .getAsJsonObject("user").getAsJsonObject("credentials").get("scannerName").getAsString());

        // Uses the 10K size constant from ApiService's companion. A Void response has no body, so
        // only the 200 status and the null body are checked.
        Response<Void> test = api.connectionTest(ApiService.COMPANION.getCONNECTION_TEST_SIZE_10K())
                .toBlocking().single();
        assertEquals(200, test.code());
        assertNull(test.body());
        // The OkHttp client built by RestModule adds this User-Agent header to the outgoing
        // request.
        assertEquals("Example Scanclient Android 7.1.262631754 (262631754)",
                test.raw().request().header("User-Agent"));
    }
}
