/*
 * Replays a primaryButton call from ButtonKt: the captured modifier, text, enabled flag, color,
 * content and onClick go out in constructor order, followed by the Composer given to invoke, a
 * changed mask rebuilt from changedBits, and the untouched defaultBits. It matches the
 * coloredButton replay except that no ButtonColors is carried.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long color;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * function2 becomes content, function3 onClick, n the changed mask and n2 the default mask.
     */
    public ButtonContentLambda(final Modifier modifier, final String text, final boolean enabled, final long color, final Function2 function2, final Function0 function3, final int n, final int n2) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.content = function2;
        this.onClick = function3;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The mask passed to invoke is ignored; changedBits with bit 0 set, e.g. 2 becoming 3, is
        // what updateChangedFlags normalizes.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Function0 onClick = this.onClick;
        final int defaultBits = this.defaultBits;
        final Modifier modifier = this.modifier;
        final String text = this.text;
        final boolean enabled = this.enabled;
        final long color = this.color;
        final Function2 content = this.content;
        ButtonKt.primaryButton(modifier, text, enabled, color, content, onClick, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
