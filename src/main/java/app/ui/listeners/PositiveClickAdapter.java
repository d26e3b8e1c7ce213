/*
 * Adapts a Material picker's positive-button callback to a stored function: the picker's selection
 * object is handed over unchanged, and the function's return value is ignored.
 */
package app.ui.listeners;

import app.ui.actions.SwitchFunction;

import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class PositiveClickAdapter implements MaterialPickerOnPositiveButtonClickListener {
    public final SwitchFunction callback;

    public PositiveClickAdapter(SwitchFunction callback) {
        this.callback = callback;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        DocumentFormFragment.Companion companion = DocumentFormFragment.Companion;
        // The selection arrives untyped, so any cast to a concrete type is left to the callback.
        this.callback.invoke(selection);
    }
}
