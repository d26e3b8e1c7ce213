/*
 * Keeps a modifier, a label, an icon resource id, a color and a click callback, and on invoke
 * calls TileButton with them and the received Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.TileButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TileButtonInvoker implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int iconRes;
    public final long color;
    public final Function0 onClick;
    /**
     * The only mask stored, since TileButton is called without a defaults argument.
     */
    public final int changed;

    public TileButtonInvoker(Modifier modifier, String text, int iconRes, long color, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed goes in with bit 0 set, so 10 becomes 11; onClick is forwarded without being
        // called.
        TileButtonKt.TileButton(this.modifier, this.text, this.iconRes, this.color, this.onClick, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
