package unnamed;

import com.melvobex.scanning.settings.DiagnosticsManager;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Response;
import rx.functions.Func1;

/**
 * The speed test's function (mode 3): a connection-test response to its size and duration, by
 * DiagnosticsManager.measureSpeed.
 */
public final class SpeedTestMapper implements Func1 {
    private static final String HEADER_RECEIVED = "OkHttp-Received-Millis";
    private static final String HEADER_SENT = "OkHttp-Sent-Millis";

    public final String size;
    public final byte mode;

    public SpeedTestMapper(String size, byte mode) {
        this.size = size;
        this.mode = mode;
    }

    @Override
    public Object call(Object response) {
        return DiagnosticsManager.measureSpeed(size, (Response<Void>) response);
    }

    /**
     * The raw response's headers with the times OkHttp 2 gave as the OkHttp-Sent-Millis and
     * OkHttp-Received-Millis headers, which OkHttp 3 keeps on the response instead.
     */
    public static TreeMap headersWithTimes(okhttp3.Response raw) {
        TreeMap<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(raw.headers().toMultimap());
        headers.put(HEADER_SENT, Collections.singletonList(String.valueOf(raw.sentRequestAtMillis())));
        headers.put(HEADER_RECEIVED, Collections.singletonList(String.valueOf(raw.receivedResponseAtMillis())));
        return headers;
    }
}
