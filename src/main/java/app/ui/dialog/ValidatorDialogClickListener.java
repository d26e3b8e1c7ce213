package app.ui.dialog;

import android.content.DialogInterface;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

/**
 * Handles every button the same way: the which argument is never read.
 */
public final class ValidatorDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only reads the static field, so the row item class gets initialized.
        int ignored = IntegrationValidatorDialogRowItem.e;
    }
}
