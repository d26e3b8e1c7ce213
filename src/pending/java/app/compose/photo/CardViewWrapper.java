/*
 * Wraps two composable calls as one Kotlin two-argument lambda that is invoked with a Composer and
 * change flags. Each instance keeps a text, a callback and the caller's flag bits from
 * construction and passes them again on each invoke.
 */
package app.compose.photo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.view.ApcnCardViewKt;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables. The constructor picks the variant: text first gives 0
 * (PhotoImage), callback first gives 1 (ApcnText).
 */
public final class CardViewWrapper implements Function2 {
    public final int variant;
    /**
     * Caller's changed bitmask, kept as given; invoke ORs in bit 1 before use, so 4 becomes 5.
     */
    public final int changed;
    public final Function1 onChange;
    public final String text;

    public CardViewWrapper(String text, Function1 onChange, int changed) {
        this.variant = 0;
        this.text = text;
        this.onChange = onChange;
        this.changed = changed;
    }

    public CardViewWrapper(Function1 onChange, String text, int changed) {
        this.variant = 1;
        this.onChange = onChange;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is unboxed but its value is ignored, so only the stored
        // changed bits reach the callee.
        switch (this.variant) {
            case 0:
                ((Integer) changedFlags).intValue();
                // Both branches pass the same captured text, callback and forced flags; only the
                // callee differs.
                PhotoViewKt.PhotoImage(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, this.text, this.onChange);
                return Unit.INSTANCE;
            // Only the second constructor sets 1, but any value other than 0 lands here.
            default:
                ((Integer) changedFlags).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onChange;
                // Argument order differs from PhotoImage: callback and text come first, flags
                // last.
                ApcnCardViewKt.ApcnText(function1, this.text, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
