/*
 * Captures every argument of IconTextButton, from modifier through onClick plus the changed and
 * defaults masks. On invoke it calls IconTextButton with them and the Composer it receives, then
 * returns Unit. Nothing is checked or transformed except the changed mask, which gets bit 0 set
 * before it is passed through RecomposeScopeImplKt.a.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import au.com.zenroto.android.feature.base.ui.compose.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonInvoker implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long color;
    public final Function2 icon;
    public final TextStyle textStyle;
    public final boolean outlined;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed through exactly as given, unlike changed.
     */
    public final int defaults;

    public ButtonInvoker(Modifier modifier, String text, boolean enabled, long color, Function2 icon, TextStyle textStyle, boolean outlined, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.icon = icon;
        this.textStyle = textStyle;
        this.outlined = outlined;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Arguments follow the constructor's parameter order, so a new parameter needs the
        // constructor, a field and this call changed together.
        ButtonKt.IconTextButton(this.modifier, this.text, this.enabled, this.color, this.icon, this.textStyle, this.outlined, this.onClick, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
