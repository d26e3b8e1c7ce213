/*
 * Restart lambda for SwitchWithConfirmation. It holds every argument of one call, and when Compose
 * invokes it with a composer and an int, it discards the int and calls the composable again with
 * the captured values and adjusted flags.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.SwitchWithConfirmationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchWithConfirmationLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final APTextStyle titleStyle;
    public final String description;
    public final APTextStyle descriptionStyle;
    /**
     * Kept as a raw long and passed through as is, with no conversion here.
     */
    public final long color;
    public final Function2 trailingContent;
    public final boolean checked;
    public final Function1 onCheckedChange;
    /**
     * The only captured value altered before the call: its lowest bit is set and the result goes
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Parameters are in the same order as the SwitchWithConfirmation call, with the composer and
     * flags left for invoke to supply.
     */
    public SwitchWithConfirmationLambda(Modifier modifier, String title, APTextStyle titleStyle, String description, APTextStyle descriptionStyle, long color, Function2 trailingContent, boolean checked, Function1 onCheckedChange, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.description = description;
        this.descriptionStyle = descriptionStyle;
        this.color = color;
        this.trailingContent = trailingContent;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        ((Number) changedArgument).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean isChecked = this.checked;
        Function1 function1 = this.onCheckedChange;
        // Example: changed 0 reaches updateChangedFlags as 1.
        SwitchWithConfirmationKt.SwitchWithConfirmation(this.modifier, this.title, this.titleStyle, this.description, this.descriptionStyle, this.color, this.trailingContent, isChecked, function1, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
