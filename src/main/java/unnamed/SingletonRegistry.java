/*
 * Provides one shared instance, created eagerly when the class loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SingletonRegistry {
    public static final SingletonRegistry INSTANCE = new SingletonRegistry();

    static {
        new LinkedHashMap();
    }
}
