/*
 * Compose restart lambda that redraws one part of a generic track detail card for the stored
 * state: mode 0 draws the drawable icon and any other mode the track detail text. Both paths OR
 * the stored flags with 1, pass them through RecomposeScopeImplKt.a and give the result to the
 * composable together with the Composer from invoke.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableCardKt;
import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableUiContract$State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenericCardContent implements Function2 {
    public final int $changed;
    public final int mode;
    public final GenericTrackDetailDrawableUiContract$State state;

    public GenericCardContent(GenericTrackDetailDrawableUiContract$State drawableElement, int i, int i2) {
        this.mode = i2;
        this.state = drawableElement;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int a = RecomposeScopeImplKt.a(this.$changed | 1);
                GenericTrackDetailDrawableCardKt.drawableIcon(this.state, composer, a);
                return Unit.INSTANCE;
            default:
                int a2 = RecomposeScopeImplKt.a(this.$changed | 1);
                GenericTrackDetailDrawableCardKt.trackDetailText(this.state, composer, a2);
                return Unit.INSTANCE;
        }
    }
}
