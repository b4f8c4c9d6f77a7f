/*
 * Passes writes through to a delegate sink while holding the body to expectedLength, where -1
 * turns both length checks off. write rejects a chunk that would overshoot before any byte reaches
 * the delegate, and close rejects a body that came up short. An IOException from the delegate goes
 * through complete, which reports the end of the body to the exchange at most once, before it is
 * rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSink extends ForwardingSink {
    public final HttpExchange exchange;
    public final long expectedLength;
    public final boolean requestDone;
    public long bytesSeen;
    public boolean headersPending;
    public boolean closed;
    public boolean completed;

    public FixedLengthSink(HttpExchange exchange, Sink delegate, long expectedLength, boolean requestDone) {
        super(delegate);
        this.exchange = exchange;
        this.expectedLength = expectedLength;
        this.requestDone = requestDone;
        this.headersPending = requestDone;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        // Set before the length check, so a second close returns quietly even if the first one
        // threw.
        closed = true;
        long expectedLength = this.expectedLength;
        if (expectedLength != -1L && bytesSeen != expectedLength) {
            throw sneakyThrow(new ProtocolException("unexpected end of stream"));
        }
        try {
            super.close();
            complete(null);
        } catch (Exception e) {
            throw sneakyThrow(e instanceof IOException ? complete((IOException) e) : e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (Exception e) {
            throw sneakyThrow(e instanceof IOException ? complete((IOException) e) : e);
        }
    }

    /**
     * Only the first call reaches bodyComplete; later calls return e unchanged, and callers
     * rethrow whatever comes back.
     */
    public IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        boolean requestDone = this.requestDone;
        return HttpExchange.bodyComplete(exchange, requestDone, e, 4);
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (closed) {
            Assertions.fail("closed");
            return;
        }
        long expectedLength = this.expectedLength;
        // With expectedLength 10, bytesSeen 8 and byteCount 5 this throws "expected 10 bytes but
        // received 13", and bytesSeen stays 8.
        if (expectedLength != -1L && bytesSeen + byteCount > expectedLength) {
            throw sneakyThrow(new ProtocolException("expected " + this.expectedLength + " bytes but received " + (bytesSeen + byteCount)));
        }
        try {
            if (headersPending) {
                headersPending = false;
                Connection connection = (Connection) exchange.connection;
                connection.eventListener.getClass();
            }
            delegate.write(source, byteCount);
            // Counted only after the delegate accepted the write, so a failed write leaves the
            // count unchanged.
            bytesSeen += byteCount;
        } catch (Exception e) {
            throw sneakyThrow(e instanceof IOException ? complete((IOException) e) : e);
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
