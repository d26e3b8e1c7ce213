/*
 * Replays a themedTextButton call from ButtonKt with the captured modifier, text, enabled flag,
 * icon, color and onClick, the Composer given to invoke and a changed mask rebuilt from
 * changedBits. No default mask is stored, so the callee receives only the changed mask after the
 * composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonIconLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function2 icon;
    public final long color;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * icon precedes color here, matching themedTextButton's order; n is the changed mask.
     */
    public ButtonIconLambda(final Modifier modifier, final String text, final boolean enabled, final Function2 icon, final long color, final Function0 onClick, final int n) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.icon = icon;
        this.color = color;
        this.onClick = onClick;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Setting bit 0 before updateChangedFlags turns, for instance, 0 into 1; the incoming
        // Integer plays no part.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final long color = this.color;
        final Function0 onClick = this.onClick;
        final Modifier modifier = this.modifier;
        final String text = this.text;
        final boolean enabled = this.enabled;
        final Function2 icon = this.icon;
        ButtonKt.themedTextButton(modifier, text, enabled, icon, color, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
