/*
 * Adapter that lets KeyEventDispatcher call back into an AppCompatDialog. The boolean result is
 * whatever the dialog's superDispatchKeyEvent returns, with no handling added here.
 */
package app.dialog;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

/**
 * Passes key events straight to the dialog's own super dispatch.
 */
public final class DialogKeyEventComponent implements KeyEventDispatcher.Component {
    public final AppCompatDialog dialog;

    public DialogKeyEventComponent(AppCompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return dialog.superDispatchKeyEvent(keyEvent);
    }
}
