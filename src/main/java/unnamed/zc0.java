package unnamed;

/**
 * androidx MutableLiveData: {@link #g} sets the value on the main thread.
 */
public class zc0<T> extends w80<T> {
    public void g(T value) {
        setValue(value);
    }
}
