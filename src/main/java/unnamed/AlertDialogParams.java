/*
 * Holds the plain mutable fields that AlertDialogBuilder.create reads. Only the context is set
 * here, so texts and listeners start null, the flags start false and checkedItem starts at 0.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert dialog shows: message, buttons, and a single- or multi-choice list.
 */
public final class AlertDialogParams {
    public final Context context;
    public CharSequence message;
    /**
     * A button is added only when its text is non-null; its listener may stay null.
     */
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    /**
     * Index of the pre-selected row; it is read only when isSingleChoice is true.
     */
    public int checkedItem;
    public boolean isSingleChoice;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    /**
     * One entry per row of items; it is used only when isMultiChoice is set and isSingleChoice is
     * not.
     */
    public boolean[] checkedItems;
    public boolean isMultiChoice;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
