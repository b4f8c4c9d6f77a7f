package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx ViewModelProvider: the owner's view model of a class, made by the factory when absent.
 */
public final class ViewModelSource {
    private final ViewModelProvider provider;

    public ViewModelSource(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    public <T extends ViewModel> T obtain(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
