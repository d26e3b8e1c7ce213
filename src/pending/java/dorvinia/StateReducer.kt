/*
 * Applies one fixed state change chosen by kind. Kinds 0 to 4 copy an NPS screen state, kinds 5 to
 * 20 copy a VelveRix screen state, and the rest return constants or set a semantics property. Each
 * copy leaves unnamed fields unchanged, and a cast throws ClassCastException if arg has the wrong
 * type for its kind.
 */
package dorvinia

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract

class StateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Several kinds give the same result; for example, 7, 10, 12, 14, 16 and 18 all only set
        // Loading.
        return when (kind) {
            0 -> (arg as NPSUiContract.State).copy(
                isFlowFinished = true,
                isDismissed = true
            )
            1 -> (arg as NPSUiContract.State).copy(
                isDismissed = false
            )
            2 -> (arg as NPSUiContract.State).copy(
                showNegativeFeedback = false,
                showPositiveFeedback = false,
                isFlowFinished = false
            )
            3 -> (arg as NPSUiContract.State).copy(
                commonState = CommonState.Loading
            )
            4 -> (arg as NPSUiContract.State).copy(
                commonState = CommonState.None,
                hasSubmitted = true
            )
            5 -> {
                val state = arg as VelveRixContract.State
                // An error in commonState is moved into commonVelveRixStatus as ERROR and then
                // cleared, while any other commonState, Loading included, is only reset to None
                // and the status is kept.
                if (state.commonState is CommonState.Error) {
                    state.copy(
                        commonVelveRixStatus = VelveRixContract.Status.ERROR,
                        commonState = CommonState.None
                    )
                } else {
                    state.copy(commonState = CommonState.None)
                }
            }
            // Unlike kind 5, this sets ERROR whatever the current commonState is.
            6 -> (arg as VelveRixContract.State).copy(
                commonVelveRixStatus = VelveRixContract.Status.ERROR,
                commonState = CommonState.None
            )
            7 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Loading)
            // Returns the argument itself, cast but not copied.
            8 -> arg as VelveRixContract.State
            9 -> {
                val state = arg as VelveRixContract.State
                state.copy(
                    commonState = CommonState.None,
                    initialVelveRixStatus = VelveRixContract.ExistingVelveRixStatus.INVALID(
                        VelveRixContract.ForbiddenError()
                    ),
                    options = state.options
                )
            }
            10 -> (arg as VelveRixContract.State).copy(
                commonState = CommonState.Loading
            )
            11 -> {
                val state = arg as VelveRixContract.State
                state.copy(
                    commonState = CommonState.None,
                    velveRixRequestStatus = VelveRixContract.Status.SUCCESS
                )
            }
            12 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Loading)
            // Sets a blocking error and leaves every status field as it was.
            13 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Error(ErrorState.GenericErrorBlocking))
            14 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Loading)
            // Like kind 9, this marks the initial status INVALID, but with a NotMatchedError and
            // an extra true argument.
            15 -> (arg as VelveRixContract.State).copy(
                commonState = CommonState.None,
                initialVelveRixStatus = VelveRixContract.ExistingVelveRixStatus.INVALID(
                    VelveRixContract.NotMatchedError(), true
                )
            )
            16 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Loading)
            17 -> {
                val state = arg as VelveRixContract.State
                state.copy(
                    commonState = CommonState.None,
                    cancelVelveRixRequestStatus = VelveRixContract.Status.SUCCESS
                )
            }
            18 -> (arg as VelveRixContract.State).copy(commonState = CommonState.Loading)
            // Only the status changes here, so a Loading commonState set earlier stays Loading.
            19 -> (arg as VelveRixContract.State).copy(globalSettingRequestStatus = VelveRixContract.Status.ERROR)
            20 -> {
                val state = arg as VelveRixContract.State
                state.copy(
                    commonState = CommonState.None,
                    globalSettingRequestStatus = VelveRixContract.Status.SUCCESS
                )
            }
            // Kind 21 and unknown kinds return Unit without reading arg, so arg may be null for
            // them.
            21 -> Unit
            // string resource id
            22 -> 2132017845
            23 -> {
                // The bare cast smart-casts arg so it can call set, and the block's value is what
                // set returns, which is Unit.
                arg as SemanticsPropertyReceiver
                arg.set(SemanticsProperties.n, Unit)
            }
            else -> Unit
        }
    }
}
