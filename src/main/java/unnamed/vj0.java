package unnamed;

/**
 * Dagger's provider (javax.inject.Provider) under the name some generated factories give it.
 */
public interface vj0<T> extends javax.inject.Provider<T> {
}
