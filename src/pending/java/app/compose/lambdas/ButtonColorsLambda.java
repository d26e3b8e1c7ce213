/*
 * Replays a coloredButton call from ButtonKt using the fields captured at construction, the
 * Composer given to invoke, a changed mask rebuilt from changedBits and the stored defaultBits.
 * invoke copies each field into a local and passes them in the same order the constructor takes
 * them, followed by the composer and the two masks.
 */
package app.compose.lambdas;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonColorsLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    /**
     * Compose passes Color values as a packed long, so this is the raw color value rather than an
     * object.
     */
    public final long color;
    public final Function2 content;
    public final ButtonColors colors;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * function2 is stored as content, function3 as onClick, n as the changed mask and n2 as the
     * default mask.
     */
    public ButtonColorsLambda(final Modifier modifier, final String text, final boolean enabled, final long color, final Function2 function2, final ButtonColors colors, final Function0 function3, final int n, final int n2) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.content = function2;
        this.colors = colors;
        this.onClick = function3;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer argument is unboxed and dropped; bit 0 is set on changedBits instead, e.g. 4
        // becomes 5, before updateChangedFlags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Function0 onClick = this.onClick;
        final int defaultBits = this.defaultBits;
        final Modifier modifier = this.modifier;
        final String text = this.text;
        final boolean enabled = this.enabled;
        final long color = this.color;
        final Function2 content = this.content;
        final ButtonColors colors = this.colors;
        ButtonKt.coloredButton(modifier, text, enabled, color, content, colors, onClick, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
