package unnamed;

/**
 * Throws for an argument that cannot be taken.
 */
public final class ab {
    private ab() {
    }

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
