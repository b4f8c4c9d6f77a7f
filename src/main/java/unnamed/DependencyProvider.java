package unnamed;

/**
 * Dagger's provider (javax.inject.Provider) under the name some generated factories give it.
 */
public interface DependencyProvider<T> extends javax.inject.Provider<T> {
}
