/*
 * When invoked with a Composer and an Integer, this draws one of four composables chosen by
 * classId and passes the stored Modifier through unchanged. The Integer argument is only checked
 * for presence. The mask handed on to the composable comes from the stored $changed field, not
 * from that argument.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.IconKt;
import au.com.zenroto.android.feature.base.ui.compose.LoadingSkeletonViewKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreenKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixAccordionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final int $changed;
    // Selects which composable this shared lambda class renders.
    public final int classId;
    public final Modifier modifier;

    /**
     * The argument order is modifier, changed mask, then classId. Both trailing parameters are
     * ints, so swapping them still compiles but draws a different composable with a wrong mask.
     */
    public ModifierContent(Modifier modifier, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$changed;
        Modifier modifier = this.modifier;
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // getClass and intValue only dereference the Integer. A null second argument
                // throws NullPointerException before anything is drawn, and the Integer's value is
                // never used.
                num.getClass();
                // ORing 1 sets the lowest bit of the mask before updateChangedFlags sees it. For
                // example, a stored $changed of 4 reaches updateChangedFlags as 5, and a stored 5
                // stays 5. Every case follows this pattern.
                VerifyEmailScreenKt.VerifyEmailImage(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                IconKt.AppIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                LoadingSkeletonViewKt.LoadingSkeletonView(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // classId 3, and any other value not listed above, renders VelveRixAccordionContent.
            default:
                num.intValue();
                VelveRixAccordionKt.VelveRixAccordionContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
