/*
 * Captures the twelve arguments of ColoredNavigationItem and, on invoke, calls it with them and
 * the received Composer, returning Unit. It carries the same fields as NavigationItemInvoker plus
 * subtitleColor, which sits between subtitleStyle and leadingIcon in both the constructor and the
 * call. Every value is passed through as stored except changed, which gets bit 0 set first.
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

public final class NavigationItemBadgeInvoker implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final APTextStyle titleStyle;
    /**
     * Raw long colors are stored and forwarded without being read or converted here.
     */
    public final long titleColor;
    public final String subtitle;
    public final APTextStyle subtitleStyle;
    public final long subtitleColor;
    /**
     * Both icon slots hold composable Function2 values that are handed to ColoredNavigationItem as
     * they are; this class never calls them itself.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public NavigationItemBadgeInvoker(Modifier modifier, String title, APTextStyle titleStyle, long titleColor, String subtitle, APTextStyle subtitleStyle, long subtitleColor, Function2 leadingIcon, Function2 trailingIcon, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.subtitleColor = subtitleColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        NavigationItemKt.ColoredNavigationItem(this.modifier, this.title, this.titleStyle, this.titleColor, this.subtitle, this.subtitleStyle, this.subtitleColor, this.leadingIcon, this.trailingIcon, this.onClick, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
