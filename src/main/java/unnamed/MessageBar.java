/*
 * Wraps a Snackbar and keeps its duration in a field, applying it only when the bar is shown.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * material's Snackbar with its view and duration open to the caller.
 */
public final class MessageBar {
    private final Snackbar snackbar;
    public final View view;
    /**
     * A change made to duration after make takes effect at the next show, which copies it into the
     * Snackbar.
     */
    public int duration;

    private MessageBar(Snackbar snackbar, int duration) {
        this.snackbar = snackbar;
        // The Snackbar's view is read once here, at construction.
        this.view = snackbar.getView();
        this.duration = duration;
    }

    public static MessageBar make(View view, String text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration), duration);
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.setDuration(duration);
        snackbar.show();
    }
}
