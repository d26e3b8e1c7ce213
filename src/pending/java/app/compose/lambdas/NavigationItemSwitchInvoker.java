/*
 * Captures the arguments of SwitchNavigationItem, including a checked state and an onCheckedChange
 * Function1, and on invoke calls it with them and the received Composer, returning Unit. The
 * stored checked value is fixed at construction, because the field is final, so a different state
 * needs a new instance. All values go through as stored apart from changed, which gets bit 0 set.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt;
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationItemSwitchInvoker implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final APTextStyle titleStyle;
    public final String subtitle;
    public final APTextStyle subtitleStyle;
    /**
     * Unlike in the other navigation invokers, the single color sits after subtitleStyle rather
     * than after titleStyle.
     */
    public final long color;
    public final Function2 icon;
    public final boolean checked;
    /**
     * A Function1, not a Function0; it is handed to SwitchNavigationItem without being called.
     */
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public NavigationItemSwitchInvoker(Modifier modifier, String title, APTextStyle titleStyle, String subtitle, APTextStyle subtitleStyle, long color, Function2 icon, boolean checked, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.color = color;
        this.icon = icon;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        NavigationItemKt.SwitchNavigationItem(this.modifier, this.title, this.titleStyle, this.subtitle, this.subtitleStyle, this.color, this.icon, this.checked, this.onCheckedChange, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
