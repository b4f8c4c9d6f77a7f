/*
 * A stand-in for an NTP server, written from the app's caller (time/NtpTimeValidator, which asks an
 * NTP host for the server time): a small SNTP server over UDP on 127.0.0.1 that answers each client
 * request (mode 3) with a server reply (mode 4) carrying this machine's clock.
 */
package com.melvobex.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class NtpServer {

    public static final int DEFAULT_PORT = 123;

    // Seconds from 1900-01-01 (NTP era 0) to 1970-01-01
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private final int requestedPort;
    private DatagramSocket socket;
    private Thread thread;
    private volatile int requests;

    /** port 0 picks any free port. */
    public NtpServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort));
        final DatagramSocket serving = socket;
        thread = new Thread(() -> serve(serving), "ntp-server");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** How many client requests were answered. */
    public int getRequestCount() {
        return requests;
    }

    private void serve(DatagramSocket serving) {
        byte[] buffer = new byte[512];
        while (!serving.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                serving.receive(request);
                long received = System.currentTimeMillis();
                // Only 48-byte (or longer) client packets, mode 3
                if (request.getLength() < 48 || (buffer[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[48];
                int version = (buffer[0] >> 3) & 0x7;
                // Leap indicator 0, the client's version, mode 4 (server)
                reply[0] = (byte) ((version == 0 ? 4 : version) << 3 | 4);
                reply[1] = 1;                        // stratum 1
                reply[2] = buffer[2];                // poll, as asked
                reply[3] = (byte) -20;               // precision, about a microsecond
                // Root delay (4..7) and root dispersion (8..11) stay 0
                System.arraycopy("LOCL".getBytes(StandardCharsets.US_ASCII), 0, reply, 12, 4);
                writeTimestamp(reply, 16, received);                  // reference
                System.arraycopy(buffer, 40, reply, 24, 8);        // originate = client's transmit
                writeTimestamp(reply, 32, received);                  // receive
                writeTimestamp(reply, 40, System.currentTimeMillis()); // transmit
                serving.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                requests++;
            } catch (IOException e) {
                if (!serving.isClosed()) {
                    System.err.println("NTP server: " + e);
                }
            }
        }
    }

    // 32 bits of seconds since 1900, then 32 bits of fraction
    private static void writeTimestamp(byte[] packet, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            packet[offset + i] = (byte) (seconds >> (24 - 8 * i));
            packet[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Arguments: [port (default 123, 0 = any)]. */
    public static void main(String[] args) throws IOException, InterruptedException {
        NtpServer server = new NtpServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("NTP server at 127.0.0.1:" + server.getPort());
        server.thread.join();
    }
}
