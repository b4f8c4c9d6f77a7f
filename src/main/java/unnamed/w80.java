package unnamed;

import androidx.lifecycle.LiveData;

/**
 * androidx LiveData with its value, its pending posted value, their lock and the runnable that
 * delivers a posted value in view: {@link #k} stands for no value.
 */
public abstract class w80<T> extends LiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object e = k;
    public volatile Object f = k;
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        setValue((T) value);
    };

    @Override
    protected void setValue(T value) {
        e = value;
        super.setValue(value);
    }
}
