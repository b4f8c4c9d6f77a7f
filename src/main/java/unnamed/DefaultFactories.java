package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The platform's default factories, left empty: Retrofit.Builder.build() appends the real ones itself. */
public final class DefaultFactories {
    public List callAdapterFactories(Executor callbackExecutor) {
        return new ArrayList<>();
    }

    public List converterFactories() {
        return new ArrayList<>();
    }
}
