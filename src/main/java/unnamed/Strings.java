package unnamed;

/**
 * String concatenations outlined from their callers.
 */
public final class Strings {
    private Strings() {
    }

    /** The prefix followed by the number. */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    /** The prefix followed by the number. */
    public static String format(String prefix, long number) {
        return prefix + number;
    }

    /** Appends both parts to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The three parts joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
