package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Retrofit's Android platform defaults: a main-thread callback executor and the default factories. */
public final class PlatformDefaults {
    public static final Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;

    public static final DefaultFactories builtInFactories = new DefaultFactories();

    private PlatformDefaults() {
    }
}
