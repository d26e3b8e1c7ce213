/*
 * Replays a tertiaryButton call from ButtonKt with the captured modifier, text, enabled flag, two
 * colors, content and onClick, then the Composer given to invoke and a changed mask rebuilt from
 * changedBits. There is no default mask, so every argument comes from the fields.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonTintLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long contentColor;
    /**
     * contentColor and disabledColor are both longs, so the compiler cannot catch a swap; the
     * constructor and the call both keep contentColor first.
     */
    public final long disabledColor;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * function2 becomes content, function3 onClick and n the changed mask.
     */
    public ButtonTintLambda(final Modifier modifier, final String text, final boolean enabled, final long contentColor, final long disabledColor, final Function2 function2, final Function0 function3, final int n) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.content = function2;
        this.onClick = function3;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // For instance changedBits 12 becomes 13 here; the value handed to invoke is ignored.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Function2 content = this.content;
        final Function0 onClick = this.onClick;
        final Modifier modifier = this.modifier;
        final String text = this.text;
        final boolean enabled = this.enabled;
        final long contentColor = this.contentColor;
        final long disabledColor = this.disabledColor;
        ButtonKt.tertiaryButton(modifier, text, enabled, contentColor, disabledColor, content, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
