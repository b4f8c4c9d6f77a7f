/*
 * Preference whose bound view has a button with id preferenceButton, wired to notify an
 * OnButtonClickedListener set by the owner. onBindView attaches a ButtonClickListener to that
 * button. onButtonClick reads the listener only at click time, so it can be set or replaced after
 * the view is bound.
 */
package com.melvobex.scanning.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.melvobex.scanning.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ButtonClickListener;

public final class ButtonPreference extends Preference {
    private OnButtonClickedListener onButtonClickedListener;

    public interface OnButtonClickedListener {
        void onButtonClicked();
    }

    public ButtonPreference(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    public ButtonPreference(Context context, AttributeSet attributeSet) {
        // The platform preferenceStyle attribute supplies the default style.
        super(context, attributeSet, android.R.attr.preferenceStyle);
    }

    // Default-argument constructor: flag 2 in mask means attributeSet was left out
    public ButtonPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        // With bit 2 set in mask, the attributeSet argument is ignored and null is passed, so new
        // ButtonPreference(context) arrives here with a null attribute set.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final OnButtonClickedListener getOnButtonClickedListener() {
        return this.onButtonClickedListener;
    }

    public final void setOnButtonClickedListener(OnButtonClickedListener onButtonClickedListener2) {
        this.onButtonClickedListener = onButtonClickedListener2;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // A layout without preferenceButton yields null and leaves nothing to click, while a view
        // with that id that is not a Button throws ClassCastException.
        if (view != null) {
            View findViewById = view.findViewById(R.id.preferenceButton);
            View view2 = (Button) findViewById;
            if (view2 != null) {
                view2.setOnClickListener(new ButtonClickListener(this, (byte) 0));
            }
        }
    }

    public static final void onButtonClick(ButtonPreference buttonPreference, View view) {
        OnButtonClickedListener onButtonClickedListener2 = buttonPreference.onButtonClickedListener;
        // A click with no listener set is ignored.
        if (onButtonClickedListener2 != null) {
            onButtonClickedListener2.onButtonClicked();
        }
    }
}
