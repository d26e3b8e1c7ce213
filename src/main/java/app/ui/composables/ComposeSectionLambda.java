/*
 * Recomposition callback that calls one of two composables again with the captured items list,
 * change callback and change flags. Variant 0 selects DebugSection, and any other value selects
 * settingsCards.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.view.DebugSectionViewKt;
import au.com.zenroto.android.feature.notificationpreference.ui.view.DeliveryNotificationsListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionLambda implements Function2 {
    public final List items;
    public final Function1 onChange;
    public final int changed;
    // Selects which composable is recomposed
    public final int variant;

    public ComposeSectionLambda(List items, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer passed to invoke is only cast and null-checked; the flags handed on come
        // from the captured changed value.
        switch (this.variant) {
            case 0:
                // ORs in the lowest bit before updateChangedFlags, so a captured changed of 6
                // reaches it as 7.
                int debugFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DebugSectionViewKt.DebugSection(this.items, this.onChange, composer, debugFlags);
                break;
            default:
                // Uses the same flag derivation as the DebugSection branch, so both composables
                // see identically adjusted flags.
                int cardsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeliveryNotificationsListKt.settingsCards(this.items, this.onChange, composer, cardsFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
