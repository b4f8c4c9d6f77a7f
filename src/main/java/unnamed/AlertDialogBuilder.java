/*
 * Collects dialog settings in the public params and copies them onto an appcompat
 * AlertDialog.Builder only when create() runs. Callers must fill params before calling create;
 * later changes to params do not reach a dialog already built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * appcompat's AlertDialog.Builder with its parameters open to the caller.
 */
public final class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        // Theme 0 lets AlertDialog.Builder resolve the default alert dialog theme from the
        // context.
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
        // The params take the builder's themed context rather than the caller's, so resources read
        // through params.context follow the dialog's theme.
        params = new AlertDialogParams(builder.getContext());
    }

    public Dialog create() {
        builder.setMessage(params.message);
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        // Single choice takes precedence: if both flags are set, the multi-choice list and its
        // checked states are ignored.
        if (params.isSingleChoice) {
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
        } else if (params.isMultiChoice) {
            builder.setMultiChoiceItems(params.items, params.checkedItems, params.onCheckboxClickListener);
        }
        return builder.create();
    }
}
