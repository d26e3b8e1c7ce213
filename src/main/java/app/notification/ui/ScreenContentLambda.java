/*
 * Restart lambda for three settings composables. Compose calls invoke with a Composer and an int,
 * and the captured variant picks which composable is redrawn with the captured callback, checked
 * value and flags. The incoming int is cast and dropped.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixPreferenceKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * variant 0 redraws VelveRixToggle, 1 redraws SettingsSection, and any other value redraws
 * AccountSection. All three get the same flags, callback and checked value.
 */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * Change flags captured at construction. Every branch ORs in 1 before passing them on, so 4
     * becomes 5.
     */
    public final int changed;
    public final Function1 onChange;
    public final boolean checked;

    /**
     * Takes changed first and variant second. Both are ints, so swapping them still compiles but
     * picks a different branch.
     */
    public ScreenContentLambda(int changed, int variant, Function1 onChange, boolean checked) {
        this.variant = variant;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Fixes variant at 2, which has no case of its own and so falls to the default branch.
     */
    public ScreenContentLambda(Function1 onChange, boolean checked, int changed) {
        this.variant = 2;
        this.onChange = onChange;
        this.checked = checked;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.variant) {
            case 0:
                ((Number) changedArgument).intValue();
                // VelveRixToggle takes checked before the callback, the reverse of the other two
                // branches.
                VelveRixPreferenceKt.VelveRixToggle(this.checked, this.onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArgument).intValue();
                MoreScreenKt.SettingsSection(this.onChange, this.checked, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                MoreScreenKt.AccountSection(this.onChange, this.checked, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
