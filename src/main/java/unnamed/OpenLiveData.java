package unnamed;

import androidx.lifecycle.LiveData;

/**
 * androidx LiveData with its value, its pending posted value, their lock and the runnable that
 * delivers a posted value in view: {@link #NOT_SET} stands for no value.
 */
public abstract class OpenLiveData<T> extends LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object data = NOT_SET;
    public volatile Object pendingData = NOT_SET;
    public final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (dataLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
        setValue((T) value);
    };

    @Override
    protected void setValue(T value) {
        data = value;
        super.setValue(value);
    }
}
