/*
 * Replays one of three composables that each take a Modifier, a long tint, a Composer and a
 * changed mask, chosen by variant. Variant 0 calls circleView, 1 calls tintedIcon, and any other
 * value calls coloredIcon. The three-argument constructor fixes variant 0; the four-argument one
 * takes the variant from the caller.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.CircleViewKt;
import au.com.zenroto.android.feature.base.ui.compose.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircleViewLambda implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final int changedBits;
    public final int variant;

    public CircleViewLambda(final Modifier modifier, final long tint, final int n) {
        this.variant = 0;
        this.modifier = modifier;
        this.tint = tint;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long tint = this.tint;
        final Modifier modifier = this.modifier;
        final int changedBits = this.changedBits;
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // All three branches build the same mask, changedBits with bit 0 set and normalized by
        // updateChangedFlags; e.g. 4 becomes 5 first.
        dispatch: {
            switch (variant) {
                default: {
                    // Reached for any variant other than 0 and 1, for example 2 or -1.
                    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    IconKt.coloredIcon((Modifier)modifier, tint, composer, changed);
                    break;
                }
                case 1: {
                    final int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    IconKt.tintedIcon((Modifier)modifier, tint, composer, changed2);
                    break;
                }
                case 0: {
                    final int changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                    CircleViewKt.circleView(modifier, tint, composer, changed3);
                    // break dispatch leaves the labeled block, which ends right after the switch,
                    // so it has the same effect as the plain breaks in the other branches.
                    break dispatch;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public CircleViewLambda(final Modifier modifier, final long tint, final int n, final int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.tint = tint;
        this.changedBits = n;
    }
}
