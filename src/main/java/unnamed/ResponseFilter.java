package unnamed;

import java.net.InetSocketAddress;

import rx.functions.Func1;

/**
 * The clock check's mapping functions: mode 1 makes the SNTP request packet for a resolved
 * address, mode 0 turns a cached answer into the server time now.
 */
public final class ResponseFilter implements Func1 {
    public final byte mode;

    public ResponseFilter(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object call(Object value) {
        if (mode == 1) {
            return NtpTransforms.requestPacket((InetSocketAddress) value);
        }
        return CachedServerTime.now();
    }
}
