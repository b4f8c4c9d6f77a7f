package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The dynamic-code generator BarcodeProcessor checks TM:C codes with.
 */
public final class DynamicCodes {
    private DynamicCodes() {
    }

    /**
     * The dynamic code of a ticket code for one 30-second window (written from its callers: the
     * window is BarcodeProcessor's currentTimeMillis / 1000 / 30, the result must match PATTERN_C's
     * \w+ group): an RFC 6238 time-based one-time password, HMAC-SHA1 keyed with the UTF-8 bytes
     * of the code over the window as an 8-byte big-endian counter, dynamically truncated to six
     * decimal digits.
     */
    public static String generate(String baseCode, long window) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(baseCode.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(window).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
