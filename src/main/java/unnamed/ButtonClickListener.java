/*
 * Forwards a view click to the static ButtonPreference.onButtonClick, passing the stored
 * preference and the clicked view.
 */
package unnamed;

import android.view.View;

import com.melvobex.scanning.settings.ButtonPreference;

/**
 * ButtonPreference's button listener (mode 0): ButtonPreference.onButtonClick.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ButtonPreference preference;
    public final byte mode;

    public ButtonClickListener(ButtonPreference preference, byte mode) {
        this.preference = preference;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The preference is reached through a static handler, so the listener keeps a strong
        // reference to it for as long as the view holds the listener.
        ButtonPreference.onButtonClick(preference, view);
    }
}
