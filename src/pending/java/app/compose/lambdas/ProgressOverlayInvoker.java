/*
 * Keeps a visibility flag, an alpha and a changed mask, and on invoke calls ProgressOverlayView
 * with them and the received Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.ProgressOverlayViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressOverlayInvoker implements Function2 {
    public final boolean visible;
    public final float alpha;
    public final int changed;

    /**
     * Parameters arrive as changed, alpha, visible, which is the reverse of the call order
     * visible, alpha, changed.
     */
    public ProgressOverlayInvoker(int changed, float alpha, boolean visible) {
        this.visible = visible;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        ProgressOverlayViewKt.ProgressOverlayView(this.visible, this.alpha, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
