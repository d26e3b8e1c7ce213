/*
 * Replays one of three composables that each take a String, a Function0, a Composer and a changed
 * mask, chosen by variant: 0 calls dialogButton, 1 calls dialogTextButton, and any other value
 * calls pinButton from ParcelLockerPinViewsKt. The only constructor takes the variant from its
 * caller, and invoke reads every field into locals before branching.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.DialogKt;
import au.com.zenroto.android.feature.track.parcellocker.ui.view.ParcelLockerPinViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogPinLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changedBits;
    public final int variant;

    public DialogPinLambda(final String text, final Function0 onClick, final int n, final int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final String text = this.text;
        final Function0 onClick = this.onClick;
        final int changedBits = this.changedBits;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Every branch rebuilds the same mask from changedBits with bit 0 set, such as 0 becoming
        // 1.
        dispatch: {
            switch (variant) {
                // Default covers every variant except 0 and 1, e.g. 2.
                default: {
                    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    ParcelLockerPinViewsKt.pinButton(text, onClick, composer, changed);
                    break;
                }
                case 1: {
                    final int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    DialogKt.dialogTextButton(text, onClick, composer, changed2);
                    break;
                }
                case 0: {
                    final int changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    DialogKt.dialogButton(text, onClick, composer, changed3);
                    // break dispatch exits the labeled block that ends after the switch, the same
                    // effect as a plain break.
                    break dispatch;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
