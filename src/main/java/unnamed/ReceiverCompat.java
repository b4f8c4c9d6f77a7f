package unnamed;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The API 33 receiver registration outlined from DebugScanner: the scan broadcast comes from
 * outside the app, so the receiver is exported.
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
