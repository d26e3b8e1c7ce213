/*
 * Composable callback that holds every argument for APTextKt.APText and replays them, with the
 * Composer it receives, each time it is invoked. It draws a plain String with an explicit
 * TextStyle and a softWrap choice, alongside the shared APTextStyle. The boxed Integer argument is
 * unboxed but not used.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import au.com.zenroto.android.feature.base.ui.compose.style.APTextKt;
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class APTextWrapper implements Function2 {
    public final int changed;
    /**
     * Handed unchanged to APText as its last argument.
     */
    public final int defaults;
    public final APTextStyle apTextStyle;
    public final Modifier modifier;
    public final boolean softWrap;
    public final TextAlign textAlign;
    public final long textColor;
    public final TextStyle textStyle;
    public final String text;
    public final int maxLines;
    public final int minLines;

    /**
     * The constructor order, with textColor before textAlign, matches the order used in the APText
     * call below.
     */
    public APTextWrapper(APTextStyle apTextStyle, Modifier modifier, TextStyle textStyle, String text, int maxLines, int minLines, long textColor, TextAlign textAlign, boolean softWrap, int changed, int defaults) {
        this.apTextStyle = apTextStyle;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.text = text;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textColor = textColor;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // Bit 0 is ORed into the stored changed value before updateChangedFlags, so a stored 2 is
        // passed as the adjusted form of 3. The other stored values are forwarded exactly as
        // captured.
        APTextKt.APText(this.apTextStyle, this.modifier, this.textStyle, this.text, this.maxLines, this.minLines, this.textColor, this.textAlign, this.softWrap, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
