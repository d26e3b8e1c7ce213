/*
 * Dismiss listener for an error dialog that holds a UIHandler and a variant. Both branches do the
 * same thing: they call getClass() on the handler, which throws NullPointerException when the
 * handler is null and otherwise has no effect.
 */
package app.error;

import android.content.DialogInterface;

import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler;

public final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
    // Selects which branch onDismiss() takes.
    public final int variant;
    public final UIHandler handler;

    public ErrorDialogDismissListener(UIHandler handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
                this.handler.getClass();
                return;
            default:
                this.handler.getClass();
                return;
        }
    }
}
