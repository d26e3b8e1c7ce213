/*
 * Replays one of three composables that each take a data value, a visibility flag and an event
 * callback: an error snackbar with a text message (kind 0), the account details content (kind 1)
 * or a More screen promotion item (any other kind). The untyped data field is cast per kind at
 * call time, so it must hold a String, an AccountDetailsContract.State or a
 * MoreContract.PromotionItemData to match. Flags in every branch come from the captured changed
 * word with bit 0 set, not from the value Compose passes in.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract;
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreContract;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateComposable implements Function2 {
    public final int changed;
    public final boolean visible;
    // Its type depends on kind.
    public final Object data;
    public final Function1 onEvent;
    // Selects which composable is rendered.
    public final int kind;

    /**
     * kind must agree with data's runtime type; a mismatch only shows up as ClassCastException
     * when Compose calls invoke.
     */
    public ScreenStateComposable(Object data, boolean visible, Function1 onEvent, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.visible = visible;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = this.changed;
                // For example a captured changed of 0 is turned into 1 before updateChangedFlags
                // converts it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object rawText = this.data;
                // A null data passes this cast and reaches ErrorSnackbarWithMessage as a null
                // message.
                String text = (String) rawText;
                boolean visible = this.visible;
                ErrorSnackbarKt.ErrorSnackbarWithMessage(text, visible, this.onEvent, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer stateComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int stateChanged = this.changed;
                int stateFlags = RecomposeScopeImplKt.updateChangedFlags(stateChanged | 1);
                Object rawState = this.data;
                AccountDetailsContract.State state = (AccountDetailsContract.State) rawState;
                // The same visible field goes to whichever composable is chosen; what it controls
                // is up to that composable.
                boolean stateVisible = this.visible;
                AccountDetailsScreenKt.AccountDetailsContent(state, stateVisible, this.onEvent, stateComposer, stateFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here.
            default:
                Composer promoComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int promoChanged = this.changed;
                int promoFlags = RecomposeScopeImplKt.updateChangedFlags(promoChanged | 1);
                Object rawPromotion = this.data;
                MoreContract.PromotionItemData promotionItemData = (MoreContract.PromotionItemData) rawPromotion;
                boolean promoVisible = this.visible;
                MoreScreenKt.PromotionItem(promotionItemData, promoVisible, this.onEvent, promoComposer, promoFlags);
                return Unit.INSTANCE;
        }
    }
}
