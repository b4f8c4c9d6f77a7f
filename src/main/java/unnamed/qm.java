package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/**
 * Makes a handler whose messages are not held back by the looper's synchronization barriers.
 */
public final class qm {
    private qm() {
    }

    public static Handler E(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
