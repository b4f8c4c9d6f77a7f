package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The clock check's NTP steps, an SNTP client over UDP: mode 1 resolves each host to its addresses
 * (at the host's port), mode 2 sends each request packet once and reads the server's answer, mode
 * 0 accepts a non-empty list of answers. An answer is a long[] indexed by the constants below.
 */
public final class NtpTransforms implements Func1 {
    public static final int OFFSET = 0;
    public static final int ROUND_TRIP = 1;
    public static final int SERVER_TIME = 2;
    public static final int ELAPSED_AT_ANSWER = 3;

    private static final int PACKET_SIZE = 48;
    private static final int TIMEOUT_MILLIS = 10000;
    // Seconds from 1900-01-01 (NTP era 0) to 1970-01-01
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    public final byte mode;

    public NtpTransforms(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object call(Object value) {
        switch (mode) {
            case 1:
                return ((Observable) value).flatMap((Func1) host -> resolve((InetSocketAddress) host));
            case 2:
                return ((Observable) value).flatMap((Func1) packet -> Observable.fromCallable(() -> request((DatagramPacket) packet)));
            default:
                return !((List) value).isEmpty();
        }
    }

    private static Observable resolve(InetSocketAddress host) {
        return Observable.fromCallable(() -> InetAddress.getAllByName(host.getHostString()))
                .flatMap(addresses -> Observable.from(addresses))
                .map(address -> new InetSocketAddress(address, host.getPort()));
    }

    /** A client request (version 3, mode 3) to the given address. */
    static DatagramPacket requestPacket(InetSocketAddress address) {
        byte[] data = new byte[PACKET_SIZE];
        data[0] = 3 << 3 | 3;
        return new DatagramPacket(data, data.length, address);
    }

    /**
     * Sends the request and computes the answer from the server's receive and transmit timestamps:
     * the clock offset, the round trip, the server time at the answer and the elapsed realtime then.
     */
    static long[] request(DatagramPacket request) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            socket.connect(request.getSocketAddress());
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(request.getData(), 40, requestTime);
            socket.send(request);
            byte[] reply = new byte[PACKET_SIZE];
            socket.receive(new DatagramPacket(reply, reply.length));
            long responseTicks = SystemClock.elapsedRealtime();
            if ((reply[0] & 0x7) != 4) {
                throw new IOException("Not an NTP server answer, mode " + (reply[0] & 0x7));
            }
            long originate = readTimestamp(reply, 24);
            long receive = readTimestamp(reply, 32);
            long transmit = readTimestamp(reply, 40);
            long responseTime = requestTime + (responseTicks - requestTicks);
            long[] answer = new long[4];
            answer[OFFSET] = ((receive - originate) + (transmit - responseTime)) / 2;
            answer[ROUND_TRIP] = (responseTicks - requestTicks) - (transmit - receive);
            answer[SERVER_TIME] = responseTime + answer[OFFSET];
            answer[ELAPSED_AT_ANSWER] = responseTicks;
            return answer;
        }
    }

    // 32 bits of seconds since 1900, then 32 bits of fraction
    private static long readTimestamp(byte[] packet, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = seconds << 8 | (packet[offset + i] & 0xff);
            fraction = fraction << 8 | (packet[offset + 4 + i] & 0xff);
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static void writeTimestamp(byte[] packet, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            packet[offset + i] = (byte) (seconds >> (24 - 8 * i));
            packet[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
