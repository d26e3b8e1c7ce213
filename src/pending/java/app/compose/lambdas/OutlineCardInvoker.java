/*
 * Keeps an icon resource id, a title resource id, a selected flag and a composable content lambda,
 * and on invoke calls OutlineCardWithIcon with them and the received Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import au.com.zenroto.android.feature.base.ui.compose.OutlineCardWithIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlineCardInvoker implements Function2 {
    public final int iconRes;
    public final int titleRes;
    public final boolean selected;
    /**
     * Typed as ComposableLambdaImpl rather than Function2, so only that implementation can be
     * stored; it is forwarded without being called.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public OutlineCardInvoker(int iconRes, int titleRes, boolean selected, ComposableLambdaImpl content, int changed, int defaults) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed goes in with bit 0 set, so 2 becomes 3; defaults goes in as stored.
        OutlineCardWithIconKt.OutlineCardWithIcon(this.iconRes, this.titleRes, this.selected, this.content, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
