package unnamed;

import java.net.InetSocketAddress;

import rx.Observable;

/**
 * The NTP host as a one-item stream of its (unresolved) socket address: "host" means UDP port 123,
 * "host:port" that port.
 */
public final class NtpHost extends ItemStream {
    public static final int NTP_PORT = 123;

    public NtpHost(String host) {
        super(Observable.just(address(host)));
    }

    private static InetSocketAddress address(String host) {
        int colon = host.lastIndexOf(':');
        if (colon < 0) {
            return InetSocketAddress.createUnresolved(host, NTP_PORT);
        }
        return InetSocketAddress.createUnresolved(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
    }
}
