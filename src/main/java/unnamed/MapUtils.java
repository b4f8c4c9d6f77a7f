package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty map that Kotlin's emptyMap() gives.
 */
public final class MapUtils {
    public static final Map EMPTY_MAP = Collections.emptyMap();

    private MapUtils() {
    }
}
