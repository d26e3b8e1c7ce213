/*
 * Captures three strings, an enabled flag, an icon and two click callbacks, and on invoke calls
 * TextNavigationItem with them and the received Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationTextInvoker implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    /**
     * Forwarded as is; nothing in this class checks it before onClick is passed on.
     */
    public final boolean enabled;
    public final Function2 icon;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    /**
     * The only mask kept, since TextNavigationItem is called without a defaults argument.
     */
    public final int changed;

    public NavigationTextInvoker(String primaryText, String secondaryText, String tertiaryText, boolean enabled, Function2 icon, Function0 onClick, Function0 onSecondaryClick, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed reaches the call with bit 0 set, so 0 becomes 1. Both callbacks are forwarded
        // without being called, in the order onClick then onSecondaryClick.
        NavigationItemKt.TextNavigationItem(this.primaryText, this.secondaryText, this.tertiaryText, this.enabled, this.icon, this.onClick, this.onSecondaryClick, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
