/*
 * Re-invokes one of seven button composables, each taking one click callback, so that the Compose
 * runtime can restart that composable with the same callback. The constructor captures the
 * callback and the caller's changed mask, and caseId selects the button. When called, invoke
 * receives the Composer and an Integer, ignores the Integer's value, rebuilds the mask and calls
 * the selected button.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryLearnMoreButtonKt;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileScreenKt;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewScreenKt;
import au.com.zenroto.android.feature.nps.ui.view.NPSSurveyPromptViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackLambda implements Function2 {
    /**
     * Values 0 to 5 each pick one button; any other value, negative ones included, falls through
     * to the NPS secondary button.
     */
    public final int caseId;
    public final Function0 onClick;
    /**
     * The targets never receive this mask as stored; each case first ORs it with 1 and passes it
     * through updateChangedFlags.
     */
    public final int changedFlags;

    public ComposeCallbackLambda(int changedFlags, int caseId, Function0 onClick) {
        this.caseId = caseId;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int caseId = this.caseId;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (caseId) {
            case 0:
                // The OR sets the lowest bit, so a stored mask of 6 becomes 7 before the runtime
                // helper adjusts it; every case repeats this step.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AttemptedDeliveryLearnMoreButtonKt.AttemptedDeliveryLearnMoreButton(onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VerifyMobileScreenKt.VerifyMobileActionButton(onClick, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VerifyMobileScreenKt.VerifyMobileSecondaryActionButton(onClick, composer, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WhatsNewScreenKt.WhatsNewActionButton(onClick, composer, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AccountDetailsScreenKt.UpdateAccountDetails(onClick, composer, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updatedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NPSSurveyPromptViewKt.NPSSurveyPromptPrimaryButton(onClick, composer, updatedFlags6);
                return Unit.INSTANCE;
            default:
                int updatedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NPSSurveyPromptViewKt.NPSSurveyPromptSecondaryButton(onClick, composer, updatedFlags7);
                return Unit.INSTANCE;
        }
    }
}
