/*
 * Checks NtpTimeValidator against a local NTP server on a free port, named through the
 * scanning.server system property. A matching clock is valid and its answer is cached, an
 * unreachable host gives unknown, and a server time a minute off either way is invalid.
 */
package com.melvobex.scanning.time;

import static org.junit.Assert.assertEquals;

import com.melvobex.stubs.NtpServer;

import java.net.DatagramSocket;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedServerTime;

@RunWith(RobolectricTestRunner.class)
public class NtpTimeValidatorTest {
    private NtpServer server;

    @Before
    public void startWithoutCachedTime() throws Exception {
        // Marks the cached server time as not set, so each test asks the server afresh.
        CachedServerTime.state.initialized.set(false);
        server = new NtpServer(0);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so the host setting does not carry into other tests.
        System.clearProperty("scanning.server");
    }

    private static TimeValidationResult check() {
        // Blocks until the validator emits its single result.
        return (TimeValidationResult) new NtpTimeValidator().validateTime().toBlocking().value();
    }

    @Test
    public void clockMatchingTheNtpHostIsValidAndTheAnswerIsCached() {
        System.setProperty("scanning.server", "127.0.0.1:" + server.getPort());
        assertEquals(TimeValidationResult.VALID, check());
        assertEquals(1, server.getRequestCount());

        // After the server stops, the same answer still comes back and the request count stays 1,
        // so it came from the cache.
        server.stop();
        assertEquals(TimeValidationResult.VALID, check());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void unreachableNtpHostGivesUnknown() throws Exception {
        int freePort;
        // Opening and closing a socket yields a port with nothing listening on it.
        try (DatagramSocket socket = new DatagramSocket()) {
            freePort = socket.getLocalPort();
        }
        System.setProperty("scanning.server", "127.0.0.1:" + freePort);
        assertEquals(TimeValidationResult.UNKNOWN, check());
    }

    @Test
    public void serverTimeFarFromTheDeviceClockIsInvalid() {
        long now = System.currentTimeMillis();
        assertEquals(TimeValidationResult.INVALID, NtpTimeValidator.validateServerTime(new Date(now - 60000)));
        assertEquals(TimeValidationResult.INVALID, NtpTimeValidator.validateServerTime(new Date(now + 60000)));
    }
}
