package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx NotificationCompat.Builder with its icon, colour and content text open to the caller.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final NotificationCompat.Builder builder;
    /** Holds the small icon (notification.icon) until build(). */
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon);
        builder.setColor(color);
        builder.setContentText(contentText);
        return builder.build();
    }

    /** NotificationCompat's limitCharSequenceLength: texts longer than 5 KiB are cut. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
