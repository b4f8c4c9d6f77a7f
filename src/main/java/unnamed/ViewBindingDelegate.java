/*
 * Caches one binding per fragment view: the first read after the view exists calls binder on it,
 * and the view lifecycle's ON_DESTROY clears the cache, so the next view is bound afresh.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A fragment's view-binding delegate: binds the view on first read, until the view is destroyed.
 */
public final class ViewBindingDelegate {
    private final Fragment fragment;
    private final Function1 binder;
    private Object binding;

    public ViewBindingDelegate(Fragment fragment, Function1 binder) {
        this.fragment = fragment;
        this.binder = binder;
    }

    public Object getValue(Fragment thisRef, KProperty property) {
        if (binding == null) {
            // requireView throws IllegalStateException when the fragment has no view, so reads
            // belong between view creation and destruction.
            View view = thisRef.requireView();
            binding = binder.invoke(view);
            fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    binding = null;
                }
            });
        }
        return binding;
    }
}
