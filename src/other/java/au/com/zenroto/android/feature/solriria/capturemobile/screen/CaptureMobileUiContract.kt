/*
 * Declares the contract for the mobile-capture screen: one immutable State snapshot plus the
 * events its handler receives. State extends BaseState and each event extends BaseUiEvent, tying
 * the screen to the shared unidirectional base.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

/**
 * The first type argument of UnidirectionalContract is fixed to Any here.
 */
interface CaptureMobileUiContract : UnidirectionalContract<Any, CaptureMobileUiContract.State> {
    /**
     * As a data class, a changed screen is a copy of State; commonState and progress come from
     * BaseState.
     */
    data class State(
        val mobileNumber: String,
        val validationError: Int?,
        val isSkipped: Boolean,
        val isCompleted: Boolean,
        val hasBackButton: Boolean,
        val isSkippable: Boolean,
        val isFinalStep: Boolean,
        override val commonState: CommonState,
        override val progress: Float,
    ) : BaseState

    interface UiEvent {
        data class MobileHintSelected(
            val value: String,
        ) : BaseUiEvent

        data class MobileUpdated(
            val value: String,
        ) : BaseUiEvent

        /**
         * These payload-free events are data objects, so each is a single instance compared by
         * type.
         */
        data object NavigationHandled : BaseUiEvent

        data object ScreenShown : BaseUiEvent

        data object SkipButtonClicked : BaseUiEvent

        data object VerifyButtonClicked : BaseUiEvent
    }
}
