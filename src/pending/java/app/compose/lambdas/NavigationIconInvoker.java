/*
 * Keeps a color, a size and two masks, and on invoke calls NavigationIcon with them and the
 * received Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationIconInvoker implements Function2 {
    public final long color;
    public final float size;
    public final int changed;
    public final int defaults;

    public NavigationIconInvoker(long color, float size, int changed, int defaults) {
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Only changed is altered, with bit 0 set (for example 2 becomes 3); color, size and
        // defaults go through as stored.
        NavigationItemKt.NavigationIcon(this.color, this.size, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
