/*
 * Holds the arguments of one CustomerNameTextField call so that the Compose runtime can run the
 * call again when it recomposes that scope. Each invoke replays the call with the same stored
 * title, placeholder, length limit, keyboard options, value and change callback. It uses the
 * Composer it is given.
 */
package customer.setup.ui;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.solriria.name.ui.view.CustomerNameCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomerNameCardContent implements Function2 {
    public final String $title;
    public final String $placeholder;
    public final Integer $maxLength;
    public final KeyboardOptions $keyboardOptions;
    public final String $value;
    public final Function1 $onValueChange;
    public final int $$changed;

    public CustomerNameCardContent(String title, String placeholder, Integer maxLength, KeyboardOptions keyboardOptions, String value, Function1 onValueChange, int changed) {
        this.$title = title;
        this.$placeholder = placeholder;
        this.$maxLength = maxLength;
        this.$keyboardOptions = keyboardOptions;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing with 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts
        // them for the replay. The incoming changed argument above is only cast, and its value is
        // not read.
        CustomerNameCardKt.CustomerNameTextField(this.$title, this.$placeholder, this.$maxLength, this.$keyboardOptions, this.$value, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
