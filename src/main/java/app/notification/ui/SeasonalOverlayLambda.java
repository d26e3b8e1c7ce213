/*
 * Restart lambda that reruns one of three wrapper composables around the captured content. invoke
 * casts the incoming int and drops it, then passes the content as a Function2 along with the
 * captured flags with the lowest bit set.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import au.com.zenroto.android.feature.base.ui.compose.style.Theme3Kt;
import au.com.zenroto.android.feature.base.ui.view.postiecard.PostieSeasonalOverlayKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixPreferenceSeasonalOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * variant 0 wraps content in VelveRixSeasonalOverlay, 1 in AppTheme, and any other value in
 * PostieSeasonalOverlay.
 */
public final class SeasonalOverlayLambda implements Function2 {
    public final int variant;
    /**
     * Held as ComposableLambdaImpl but handed to every wrapper cast to Function2.
     */
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * Variant comes last here, unlike ScreenContentLambda where it is second. Any value other than
     * 0 or 1 yields PostieSeasonalOverlay.
     */
    public SeasonalOverlayLambda(ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        // Variant is final, so a given instance always redraws the same wrapper.
        switch (this.variant) {
            case 0:
                ((Number) changedArgument).intValue();
                // updateChangedFlags receives changed | 1, so a captured 2 is passed in as 3.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VelveRixPreferenceSeasonalOverlayKt.VelveRixSeasonalOverlay((Function2) this.content, (Composer) composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArgument).intValue();
                Theme3Kt.AppTheme((Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                PostieSeasonalOverlayKt.PostieSeasonalOverlay((Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
