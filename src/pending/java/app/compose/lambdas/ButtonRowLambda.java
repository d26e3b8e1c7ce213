/*
 * Replays a baseButton call from ButtonKt with ten captured arguments plus the Composer handed to
 * invoke, a changed mask rebuilt from changedBits and the stored defaultBits. invoke reads every
 * field into a local, naming onClick and rowContent a second time, and passes them in constructor
 * order.
 */
package app.compose.lambdas;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonRowLambda implements Function2 {
    public final Modifier modifier;
    /**
     * enabled and outlined are both booleans, so swapping them would still compile; their order
     * must match baseButton's.
     */
    public final boolean enabled;
    public final String text;
    public final ButtonColors colors;
    public final long contentColor;
    public final Function2 content;
    public final TextStyle textStyle;
    public final boolean outlined;
    public final Function0 onClick;
    /**
     * A three-argument function, unlike the two-argument content, passed last before the composer.
     */
    public final Function3 rowContent;
    public final int changedBits;
    public final int defaultBits;

    /**
     * function2 is stored as content, function3 as onClick, n as the changed mask and n2 as the
     * default mask; rowContent keeps its name.
     */
    public ButtonRowLambda(final Modifier modifier, final boolean enabled, final String text, final ButtonColors colors, final long contentColor, final Function2 function2, final TextStyle textStyle, final boolean outlined, final Function0 function3, final Function3 rowContent, final int n, final int n2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.colors = colors;
        this.contentColor = contentColor;
        this.content = function2;
        this.textStyle = textStyle;
        this.outlined = outlined;
        this.onClick = function3;
        this.rowContent = rowContent;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // changedBits gets bit 0 set before updateChangedFlags, e.g. 10 becomes 11; the Integer
        // passed in is only unboxed.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Function3 rowContent = this.rowContent;
        final int defaultBits = this.defaultBits;
        final Modifier modifier = this.modifier;
        final boolean enabled = this.enabled;
        final String text = this.text;
        final ButtonColors colors = this.colors;
        final long contentColor = this.contentColor;
        final Function2 content = this.content;
        final TextStyle textStyle = this.textStyle;
        final boolean outlined = this.outlined;
        final Function0 function0 = this.onClick;
        // function0 and function3 are second names for onClick and rowContent; the call reads
        // these, not the earlier locals.
        final Function3 function3 = rowContent;
        ButtonKt.baseButton(modifier, enabled, text, colors, contentColor, content, textStyle, outlined, function0, function3, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
