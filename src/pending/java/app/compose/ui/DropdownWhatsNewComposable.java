/*
 * Replays one of four composables, an error snackbar with title and message, the where-to-leave
 * dropdown menu, the what's-new pager or its footer, with arguments captured at construction.
 * Three untyped fields carry the per-kind arguments and are cast back only at call time, so the
 * creator must pass objects that match the kind or invoke throws ClassCastException. Every branch
 * computes flags from the captured changed word and passes the shared onEvent callback through.
 */
package app.compose.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.WhereToLeaveDropDownKt;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownWhatsNewComposable implements Function2 {
    public final int changed;
    // The three arguments' types depend on kind.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 onEvent;
    // Selects which composable is rendered.
    public final int kind;

    /**
     * Kind 0 expects (String, String, Function0), kind 1 (ExposedDropdownMenuBoxScope,
     * MutableState, List), kind 2 (Modifier, PagerState, MutableState) and any other value
     * (PagerState, MutableState, MutableState).
     */
    public DropdownWhatsNewComposable(Object first, Object second, Object third, Function1 onEvent, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the captured word before updateChangedFlags, for example 6
                // becomes 7; the changed value passed into invoke is only unboxed.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorSnackbarKt.ErrorSnackbarWithTitleAndMessage((String) this.first, (String) this.second, (Function0) this.third, this.onEvent, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer dropDownComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int dropDownFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WhereToLeaveDropDownKt.WhereToLeaveDropDownMenu((ExposedDropdownMenuBoxScope) this.first, (MutableState) this.second, (List) this.third, this.onEvent, dropDownComposer,
                        dropDownFlags);
                return Unit.INSTANCE;
            case 2:
                Composer pagerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int pagerFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Pager and footer both take a PagerState and a MutableState but in different
                // slots: second and third for the pager, first and second for the footer.
                WhatsNewScreenKt.WhatsNewPager((Modifier) this.first, (PagerState) this.second, (MutableState) this.third, this.onEvent, pagerComposer, pagerFlags);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 renders the footer.
            default:
                Composer footerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int footerFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WhatsNewScreenKt.WhatsNewFooter((PagerState) this.first, (MutableState) this.second, (MutableState) this.third, this.onEvent, footerComposer, footerFlags);
                return Unit.INSTANCE;
        }
    }
}
