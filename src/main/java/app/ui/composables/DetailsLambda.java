/*
 * Recomposition callback that redraws one section of a consumer's details from the captured
 * ConsumerDetails. Variant 0 gives contactDetails, and any other value gives personalDetails.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails;
import au.com.zenroto.android.feature.accountdetails.ui.view.DetailsViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsLambda implements Function2 {
    public final ConsumerDetails details;
    public final int changed;
    // Selects which composable is recomposed
    public final int variant;

    public DetailsLambda(ConsumerDetails details, int changed, int variant) {
        this.variant = variant;
        this.details = details;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument from the caller is cast and null-checked but not forwarded; the
        // stored changed flags drive both branches.
        switch (this.variant) {
            case 0:
                // Setting the lowest bit of the captured flags means a changed of 0 reaches
                // updateChangedFlags as 1.
                int contactFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailsViewKt.contactDetails(this.details, composer, contactFlags);
                break;
            default:
                int personalFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailsViewKt.personalDetails(this.details, composer, personalFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
