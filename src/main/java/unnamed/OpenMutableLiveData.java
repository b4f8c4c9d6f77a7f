package unnamed;

/**
 * androidx MutableLiveData: {@link #setValue} sets the value on the main thread.
 */
public class OpenMutableLiveData<T> extends OpenLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
