/*
 * Holds the arguments of a PinCodeKt.PinCode call so that call can be replayed as a function of a
 * Composer and a changed value. On invoke, the changed argument passed in is ignored. Bit 0 is
 * ORed into the captured flags, the result passes through updateChangedFlags, and PinCode runs
 * with the stored modifier, value, length, enabled flag and onChange callback.
 */
package app.focus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.PinCodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinCodeComposable implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int length;
    public final Modifier modifier;
    public final Function1 onChange;
    public final String value;

    public PinCodeComposable(Modifier modifier, String value, int length, boolean enabled, Function1 onChange, int changedFlags) {
        this.modifier = modifier;
        this.value = value;
        this.length = length;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 is forced on whatever the captured flags held: 6 becomes 7 and 7 stays 7, and only
        // then does updateChangedFlags adjust them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PinCodeKt.PinCode(this.modifier, this.value, this.length, this.enabled, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
