/*
 * Gathers static methods that turn a message into an exception. fail and throwNullPointer throw
 * NullPointerException; invalidArgument, throwIllegalArgument and reject throw
 * IllegalArgumentException; invalidState and throwIllegalState throw IllegalStateException.
 */
package unnamed;

/**
 * Throw helpers outlined from the generated bindings and library code: each call always throws.
 */
public final class Assertions {
    private Assertions() {
    }

    /**
     * Despite its name, fail throws a NullPointerException.
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
