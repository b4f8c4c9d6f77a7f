package com.melvobex.scanning;

import com.melvobex.stubs.NtpServer;
import com.melvobex.stubs.ScanningServer;

import java.nio.file.Path;

import org.junit.rules.ExternalResource;

/**
 * The scanning server stand-in on this machine for a test class, and the NTP stand-in on the same
 * port number (UDP), with the app pointed at them by
 * the scanning.server setting before the app starts: {@code @ClassRule public static final
 * StandInServer STAND_IN = new StandInServer();}
 */
public final class StandInServer extends ExternalResource {
    public ScanningServer server;
    public NtpServer ntp;
    private final Path data;

    public StandInServer() {
        this(ScanningServer.DEFAULT_DATA);
    }

    /** The stand-in serving another data file (same form as stubs/server/scanning-data.json). */
    public StandInServer(Path data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        server = new ScanningServer(0, data, null);
        server.start();
        ntp = new NtpServer(server.getPort());
        ntp.start();
        System.setProperty("scanning.server", "127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        System.clearProperty("scanning.server");
        server.stop();
        ntp.stop();
    }
}
