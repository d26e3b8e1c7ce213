/*
 * Stores the arguments of one of two composable calls and makes that call on invoke with the
 * received Composer, returning Unit. The Modifier constructor sets mode 0 and leads to
 * OutlineCardIcon, while the String constructor sets mode 1 and leads to ErrorTextView. target
 * holds the Modifier or the String, and each branch casts it back.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.OutlineCardWithIconKt;
import au.com.zenroto.android.feature.nps.ui.view.ErrorTextViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlineCardOrErrorInvoker implements Function2 {
    public final int mode;
    public final Object target;
    public final int primaryRes;
    public final boolean enabled;
    public final int secondaryRes;
    public final int changed;

    /**
     * Mode 1 constructor; changed is the third parameter here but the last one in the Modifier
     * constructor.
     */
    public OutlineCardOrErrorInvoker(int primaryRes, int secondaryRes, int changed, String text, boolean enabled) {
        this.mode = 1;
        this.target = text;
        this.primaryRes = primaryRes;
        this.enabled = enabled;
        this.secondaryRes = secondaryRes;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                ((Number) flags).intValue();
                OutlineCardWithIconKt.OutlineCardIcon((Modifier) this.target, this.primaryRes, this.secondaryRes, this.enabled, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) flags).intValue();
                // Unlike in the mode 0 call, enabled comes before secondaryRes here, so the two
                // int ids are not in the same positions in both calls.
                ErrorTextViewKt.ErrorTextView((String) this.target, this.primaryRes, this.enabled, this.secondaryRes, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public OutlineCardOrErrorInvoker(Modifier modifier, int primaryRes, int secondaryRes, boolean enabled, int changed) {
        this.mode = 0;
        this.target = modifier;
        this.primaryRes = primaryRes;
        this.secondaryRes = secondaryRes;
        this.enabled = enabled;
        this.changed = changed;
    }
}
