/*
 * Two argument guards that return quietly on valid input: requireNonNull throws
 * NullPointerException with the message, and verifyPositive throws IllegalArgumentException on
 * zero or negative values.
 */
package unnamed;

/**
 * Argument checks of the clock check's stream set-up.
 */
public final class RxChecks {
    private RxChecks() {
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
