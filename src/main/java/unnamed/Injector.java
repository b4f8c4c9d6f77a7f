package unnamed;

/**
 * Dagger's members injector (dagger.MembersInjector) under the name some generated injectors give it.
 */
public interface Injector<T> extends dagger.MembersInjector<T> {
}
