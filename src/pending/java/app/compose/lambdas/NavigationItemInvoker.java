/*
 * Captures the eleven arguments of NavigationItem and calls it with them and the received Composer
 * when invoked, returning Unit. Compared with NavigationItemBadgeInvoker it has no subtitleColor,
 * so titleColor is the only long among its fields. No field is checked for null before the call.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt;
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationItemInvoker implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final APTextStyle titleStyle;
    public final long titleColor;
    public final String subtitle;
    public final APTextStyle subtitleStyle;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * Passed on without being called here.
     */
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public NavigationItemInvoker(Modifier modifier, String title, APTextStyle titleStyle, long titleColor, String subtitle, APTextStyle subtitleStyle, Function2 leadingIcon, Function2 trailingIcon, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Argument order mirrors the constructor. changed goes in with bit 0 set, so 8 becomes 9,
        // while defaults is passed unchanged.
        NavigationItemKt.NavigationItem(this.modifier, this.title, this.titleStyle, this.titleColor, this.subtitle, this.subtitleStyle, this.leadingIcon, this.trailingIcon, this.onClick, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
