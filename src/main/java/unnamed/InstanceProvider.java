package unnamed;

/**
 * Dagger's provider (javax.inject.Provider) under the name some generated factories give it.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
