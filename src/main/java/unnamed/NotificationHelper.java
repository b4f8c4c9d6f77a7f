/*
 * Posts ScanManager's notification through the system NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melvobex.scanning.scan.ScanManager;

/**
 * androidx NotificationManagerCompat for ScanManager's one notification (id NOTIFICATION_ID).
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(Notification notification) {
        // With a null tag and a fixed id, each call replaces the notification already shown rather
        // than adding another.
        manager.notify(null, ScanManager.NOTIFICATION_ID, notification);
    }
}
