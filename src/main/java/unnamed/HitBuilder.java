/*
 * Collects analytics hit parameters; set replaces an earlier value for the same key and returns
 * the builder for chaining.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of an analytics hit.
 */
public final class HitBuilder {
    private final Map<String, String> params = new HashMap<>();

    public HitBuilder set(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        // A copy is returned, so later set calls leave built maps unchanged.
        return new HashMap<>(params);
    }
}
