/*
 * Checked-change listener whose kind, set at construction, decides how the stored view is treated.
 * For kind 0 it relays the change from a Chip to the chip's two own listener fields. For every
 * other kind it switches an APRadioTileView's background to match the new checked state.
 */
package chips;

import android.view.View;
import android.widget.CompoundButton;

import au.com.zenroto.android.feature.base.ui.view.APRadioTileView;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final View view;

    public CheckedChangeListener(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        View view = this.view;
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) view;
                // The Material-typed listener receives the chip itself, while the plain listener
                // below receives the compound button that raised the event.
                MaterialCheckable.OnCheckedChangeListener<Chip> onCheckedChangeListener = chip.p;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(chip, z);
                }
                // Each listener may be unset and is checked for null on its own. When both are
                // set, the Material listener runs first.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.o;
                if (onCheckedChangeListener2 != null) {
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                int i = APRadioTileView.DEFAULT_VALUE;
                // The stored view must really be an APRadioTileView, otherwise this cast throws
                // ClassCastException.
                APRadioTileView tileView = (APRadioTileView) view;
                // Checked and unchecked tiles use different background drawables.
                if (z) {
                    tileView.setBackgroundResource(2131231436);
                    return;
                } else {
                    tileView.setBackgroundResource(2131231435);
                    return;
                }
        }
    }
}
