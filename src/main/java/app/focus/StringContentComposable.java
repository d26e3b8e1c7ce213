/*
 * Replays one of two single-string composables against a Composer using the captured text. Kind 0
 * renders PinCodeKt.PinCodeDigit and any other kind renders PhotoViewKt.Timestamp. In both cases
 * the changed argument is ignored, and the flags come from the captured value with bit 0 set
 * before passing through updateChangedFlags.
 */
package app.focus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.PinCodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentComposable implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final String text;

    public StringContentComposable(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only 0 is special here. Kinds 1, 2 or -1 all fall through to the Timestamp branch.
        switch (this.kind) {
            case 0:
                // For example, captured flags 2 become 3 before updateChangedFlags runs. The
                // caller's changed value is unboxed above but plays no part.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PinCodeKt.PinCodeDigit(this.text, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PhotoViewKt.Timestamp(this.text, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
