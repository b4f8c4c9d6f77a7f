/*
 * Wraps Dagger's internal null checks: both methods return a non-null argument unchanged and throw
 * on null, the second with a fixed @Provides message.
 */
package unnamed;

/**
 * Dagger's null checks on what a module provides.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
