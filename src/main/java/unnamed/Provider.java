package unnamed;

/**
 * The component's provider of a binding: Dagger's javax.inject.Provider, usable wherever the
 * generated factories take it under one of their names.
 */
public interface Provider<T> extends InstanceProvider<T>, DependencyProvider<T> {
}
