package unnamed;

import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The clock check's cached NTP answer: the server time at the answer and the device's elapsed
 * realtime then, so now() keeps counting from it without asking the NTP host again.
 */
public final class CachedServerTime {
    public static final CachedServerTime state = new CachedServerTime();

    public final AtomicBoolean initialized = new AtomicBoolean();
    private long serverTime;
    private long elapsedAtAnswer;

    private CachedServerTime() {
    }

    /** Keeps an SNTP answer (see NtpTransforms.request): its server time and elapsed realtime. */
    public static void cache(long[] response) {
        synchronized (state) {
            state.serverTime = response[NtpTransforms.SERVER_TIME];
            state.elapsedAtAnswer = response[NtpTransforms.ELAPSED_AT_ANSWER];
            state.initialized.set(true);
        }
    }

    /** The server time now, from the cached answer; it throws when there is none yet. */
    public static Date now() {
        synchronized (state) {
            if (!state.initialized.get()) {
                throw new IllegalStateException("No server time cached yet");
            }
            return new Date(state.serverTime + (SystemClock.elapsedRealtime() - state.elapsedAtAnswer));
        }
    }
}
