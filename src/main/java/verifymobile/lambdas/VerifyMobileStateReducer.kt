/*
 * Produces reducers for the verify mobile state. Branch 0 clears the invalid PIN flag and shows a
 * code-sent Leprechaun only while the container reports a resend. Any other branch copies
 * progress, skippability and final-step flags from the flow manager's configuration for
 * Screen.VerifyMobile.
 */
package verifymobile.lambdas

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.LeprechaunState
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract

internal fun updateVerifyState(
    container: VerifyMobileUiContainer,
    branch: Int,
) = when (branch) {
    0 -> { state: VerifyMobileUiContract.State ->
        state.copy(
            isPinInvalid = false,
            commonState = if (container.stateFlow.value.isResending) {
                CommonState.Leprechaun(LeprechaunState(R.string.verify_mobile_code_sent))
            } else {
                CommonState.None
            },
        )
    }
    // Applies the step configuration of the verify mobile screen, if there is one
    else -> { _: VerifyMobileUiContract.State ->
        val step = container.solriRiaFlowManager.findStepConfiguration(Screen.VerifyMobile)
        if (step != null) {
            // The state argument is ignored; the copy starts from container.state.value, which is
            // also returned unchanged when no step is configured.
            container.state.value.copy(
                progress = step.completePercent,
                isSkippable = !step.isMandatoryStep,
                isFinalStep = step.isFinalStep,
            )
        } else {
            container.state.value
        }
    }
}
