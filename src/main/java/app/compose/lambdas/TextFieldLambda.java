/*
 * Replays one MaterialTextField call from the arguments captured at construction, the Composer
 * handed to invoke, a changed mask rebuilt from changedBits and the stored defaultBits. invoke
 * passes the fields in the order the constructor takes them, so the constructor's order is also
 * the callee's. Fields are never reassigned, so each invoke issues the same call with only the
 * Composer differing.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import au.com.zenroto.android.feature.base.ui.compose.MaterialTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-entry point for MaterialTextField. text, label and placeholder are all Strings, so their
 * order must match the callee exactly.
 */
public final class TextFieldLambda implements Function2 {
    public final String text;
    public final String label;
    public final Function1 onValueChange;
    public final Integer maxLength;
    public final KeyboardOptions keyboardOptions;
    public final String placeholder;
    public final VisualTransformation visualTransformation;
    public final Modifier modifier;
    public final Function2 trailingIcon;
    public final TextFieldColors colors;
    /**
     * Changed mask of the first call; invoke sets bit 0 and runs it through updateChangedFlags,
     * while the Integer given to invoke is unboxed and dropped.
     */
    public final int changedBits;
    /**
     * Default mask forwarded unchanged as the last argument; in Compose a set bit there tells the
     * callee to use its own default for that parameter instead of the passed value.
     */
    public final int defaultBits;

    public TextFieldLambda(final String text, final String label, final Function1 onValueChange, final Integer maxLength, final KeyboardOptions keyboardOptions, final String placeholder, final VisualTransformation visualTransformation, final Modifier modifier, final Function2 trailingIcon, final TextFieldColors colors, final int changedBits, final int defaultBits) {
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.keyboardOptions = keyboardOptions;
        this.placeholder = placeholder;
        this.visualTransformation = visualTransformation;
        this.modifier = modifier;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Example: changedBits 0 gives 1 and 8 gives 9 before updateChangedFlags; maxLength stays
        // a boxed Integer and is passed as stored, without unboxing.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        MaterialTextFieldKt.MaterialTextField(this.text, this.label, this.onValueChange, this.maxLength, this.keyboardOptions, this.placeholder, this.visualTransformation, this.modifier, this.trailingIcon, this.colors, composer, changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
