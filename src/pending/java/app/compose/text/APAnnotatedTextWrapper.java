/*
 * Composable callback that holds every argument for APTextKt.APTextAnnotated from construction and
 * replays them, with the Composer it receives, on each invocation. This lets the same annotated
 * text be drawn again with identical style, line limits, alignment and color. The boxed Integer
 * argument is unboxed and then discarded.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import au.com.zenroto.android.feature.base.ui.compose.style.APTextKt;
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class APAnnotatedTextWrapper implements Function2 {
    public final int changed;
    /**
     * Passed through untouched as the final argument; unlike changed, it never gets an extra bit.
     */
    public final int defaults;
    public final APTextStyle apTextStyle;
    public final Modifier modifier;
    public final int maxLines;
    public final int minLines;
    public final TextAlign textAlign;
    public final AnnotatedString text;
    /**
     * A packed Compose color value, forwarded as is.
     */
    public final long textColor;

    public APAnnotatedTextWrapper(APTextStyle apTextStyle, Modifier modifier, AnnotatedString annotatedString, int maxLines, int minLines, TextAlign textAlign, long textColor, int changed, int defaults) {
        this.apTextStyle = apTextStyle;
        this.modifier = modifier;
        this.text = annotatedString;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textAlign = textAlign;
        this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // Only the changed flags are altered. Bit 0 is ORed in and the result goes through
        // updateChangedFlags, so a stored 4 is sent as the adjusted form of 5. Here textAlign
        // comes before textColor.
        APTextKt.APTextAnnotated(this.apTextStyle, this.modifier, this.text, this.maxLines, this.minLines, this.textAlign, this.textColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
