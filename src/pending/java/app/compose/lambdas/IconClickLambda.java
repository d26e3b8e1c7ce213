/*
 * Replays a clickableIcon call from IconKt with the captured modifier, long tint and onClick, the
 * Composer given to invoke and a changed mask rebuilt from changedBits; no default mask is
 * carried.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconClickLambda implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final Function0 onClick;
    public final int changedBits;

    public IconClickLambda(final Modifier modifier, final long tint, final Function0 onClick, final int n) {
        this.modifier = modifier;
        this.tint = tint;
        this.onClick = onClick;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer passed to invoke is unboxed and dropped; changedBits gets bit 0 set, e.g. 6
        // becomes 7, before updateChangedFlags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Modifier modifier = this.modifier;
        final long tint = this.tint;
        final Function0 onClick = this.onClick;
        IconKt.clickableIcon(modifier, tint, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
