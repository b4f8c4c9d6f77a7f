/*
 * Turns where-argument values into StorIO's unmodifiable list of strings.
 */
package unnamed;

import com.pushtorefresh.storio.internal.InternalQueries;

import java.util.List;

/**
 * Where-argument lists: the values as an unmodifiable list of strings.
 */
public final class Lists {
    private Lists() {
    }

    /**
     * asList, listOf and copyOf all call the same StorIO helper, so the two array overloads behave
     * identically.
     */
    public static List asList(Object[] values) {
        return InternalQueries.unmodifiableNonNullListOfStrings(values);
    }

    public static List listOf(Object[] values) {
        return InternalQueries.unmodifiableNonNullListOfStrings(values);
    }

    public static List copyOf(List values) {
        return InternalQueries.unmodifiableNonNullListOfStrings(values);
    }
}
