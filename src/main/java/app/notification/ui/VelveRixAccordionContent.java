/*
 * Lets Compose rerun VelveRixEducationAccordion. invoke casts and drops the incoming int, then
 * passes the seven captured values back in order, with the composer and adjusted flags placed
 * before defaultFlags.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixAccordionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws VelveRixEducationAccordion with the arguments captured at
 * construction.
 */
public final class VelveRixAccordionContent implements Function2 {
    public final int itemIndex;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final boolean expanded;
    public final Function2 content;
    public final int changed;
    /**
     * Passed through untouched, unlike changed, which is ORed with 1 and run through
     * updateChangedFlags first.
     */
    public final int defaultFlags;

    /**
     * Parameter order matches the call in invoke, so a new argument has to go in both places at
     * the same position.
     */
    public VelveRixAccordionContent(int itemIndex, Function1 onValueChange, Function0 onClick, boolean expanded, Function2 content, int changed, int defaultFlags) {
        this.itemIndex = itemIndex;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.expanded = expanded;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        ((Number) changedArgument).intValue();
        // Example: a captured changed of 8 becomes 9 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VelveRixAccordionKt.VelveRixEducationAccordion(this.itemIndex, this.onValueChange, this.onClick, this.expanded, this.content, (Composer) composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
