/*
 * Click listener that passes a stored alert dialog to a stored one-argument function when its view
 * is clicked. The kind set at construction selects a switch branch, and both branches make the
 * same call.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 positiveButtonListener;
    public final AlertDialog alertDialog;

    /**
     * kind only picks the branch in onClick; 0 takes the first case and any other value takes the
     * default.
     */
    public DialogClickListener(Function1 positiveButtonListener, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.positiveButtonListener = positiveButtonListener;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind hands the dialog to the listener.
        switch (this.kind) {
            case 0: {
                DocumentFormFragment.Companion companion = DocumentFormFragment.Companion;
                // The dialog itself is the function's argument, and whatever the function returns
                // is ignored.
                this.positiveButtonListener.invoke(this.alertDialog);
                return;
            }
            default: {
                DocumentFormFragment.Companion companion = DocumentFormFragment.Companion;
                this.positiveButtonListener.invoke(this.alertDialog);
                return;
            }
        }
    }
}
