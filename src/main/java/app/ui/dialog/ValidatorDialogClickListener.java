package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Handles every button the same way: the which argument is never read.
 */
public final class ValidatorDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do: the button only closes the dialog.
    }
}
