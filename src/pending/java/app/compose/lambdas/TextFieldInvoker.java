/*
 * Captures the arguments of APTextField, including keyboard settings, length limits, keyboard
 * actions and an onValueChange callback, and on invoke calls it with them and the received
 * Composer, returning Unit. No value is checked or clamped here, so a maxLines or maxLength of 0
 * or below reaches APTextField as given. The text is fixed at construction, so a new value needs a
 * new instance.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.APTextFieldKt;
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
    public final Modifier modifier;
    public final APTextStyle textStyle;
    public final String text;
    /**
     * keyboardType and imeAction are plain ints that are forwarded without interpretation.
     */
    public final int keyboardType;
    public final int imeAction;
    public final int maxLines;
    public final int maxLength;
    public final KeyboardActions keyboardActions;
    public final Function1 onValueChange;
    public final int changed;

    public TextFieldInvoker(Modifier modifier, APTextStyle textStyle, String text, int keyboardType, int imeAction, int maxLines, int maxLength, KeyboardActions keyboardActions, Function1 onValueChange, int changed) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.text = text;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.maxLines = maxLines;
        this.maxLength = maxLength;
        this.keyboardActions = keyboardActions;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed goes in with bit 0 set, so 4 becomes 5; there is no defaults mask for this call.
        APTextFieldKt.APTextField(this.modifier, this.textStyle, this.text, this.keyboardType, this.imeAction, this.maxLines, this.maxLength, this.keyboardActions, this.onValueChange, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
