/*
 * Restart lambda for the WhereToLeave composables. The captured variant chooses between redrawing
 * the dropdown and the option list, and both get the same enabled flag, options, selected option,
 * callback and flags.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.WhereToLeaveDropDownKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WhereToLeaveDropDownLambda implements Function2 {
    /**
     * 0 picks WhereToLeaveDropDown, and every other value picks WhereToLeaveOptionList.
     */
    public final int variant;
    public final boolean enabled;
    public final List options;
    public final DeliveryPreference.VelveRixOption selectedOption;
    public final Function1 onOptionSelected;
    public final int changed;

    /**
     * variant is the last parameter, after changed. Both are ints, so swapping them compiles but
     * changes both the branch and the flags.
     */
    public WhereToLeaveDropDownLambda(boolean enabled, List list, DeliveryPreference.VelveRixOption velveRixOption, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.options = list;
        this.selectedOption = velveRixOption;
        this.onOptionSelected = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        // Both branches compute the flags the same way, changed | 1 through updateChangedFlags, so
        // a captured 4 enters as 5.
        switch (this.variant) {
            case 0:
                ((Number) changedArgument).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WhereToLeaveDropDownKt.WhereToLeaveDropDown(this.enabled, this.options, this.selectedOption, this.onOptionSelected, (Composer) composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Receives the same four captured values as the dropdown, in the same order.
                WhereToLeaveDropDownKt.WhereToLeaveOptionList(this.enabled, this.options, this.selectedOption, this.onOptionSelected, (Composer) composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
