package unnamed;

import com.pushtorefresh.storio.internal.Checks;

/**
 * StorIO's argument checks.
 */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    public static void checkNotNull(Object object, String message) {
        Checks.checkNotNull(object, message);
    }

    public static void checkNotEmpty(String value, String message) {
        Checks.checkNotEmpty(value, message);
    }
}
