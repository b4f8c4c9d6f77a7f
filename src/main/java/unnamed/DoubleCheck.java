package unnamed;

/**
 * Dagger's DoubleCheck: a provider that makes its binding once and then hands out that instance.
 */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static Provider provider(javax.inject.Provider delegate) {
        javax.inject.Provider cached = dagger.internal.DoubleCheck.provider(delegate);
        return cached::get;
    }
}
