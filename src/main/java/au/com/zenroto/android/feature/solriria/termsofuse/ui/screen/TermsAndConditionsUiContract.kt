/*
 * Declares the state and events for a terms-and-conditions screen under a unidirectional contract,
 * where the screen sends BaseUiEvent values and renders one State. State is a data class, so a new
 * screen state is a copy with changed fields.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.ui.screen

import android.app.Activity
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface TermsAndConditionsUiContract :
    UnidirectionalContract<
            BaseUiEvent,
            TermsAndConditionsUiContract.State
        > {

    // Every field has a default, so State() is the starting screen: nothing accepted, no error or
    // retry, an empty terms list, CommonState.None and zero progress. isWebViewOpen holds a
    // String, not a flag, and is null by default.
    data class State(
        val isCompleted: Boolean = false,
        val isPromotionConsentGiven: Boolean = false,
        val areTermsAndConditionAccepted: Boolean = false,
        val isTermsNotAcceptedErrorShown: Boolean = false,
        val isRetryShown: Boolean = false,
        val termsAndConditions: List<TermsAndConditions> = emptyList(),
        val isWebViewOpen: String? = null,
        val commonState: CommonState = CommonState.None,
        val progress: Float = 0f,
        val isFinalStep: Boolean = false,
    ) : BaseState

    sealed interface UiEvent : BaseUiEvent {
        data object SubmitClicked : BaseUiEvent
        data object ScreenShown : BaseUiEvent
        data object RetryClicked : BaseUiEvent
        /**
         * The Activity is nullable, so handlers must accept null.
         */
        data class Logout(val activity: Activity?) : BaseUiEvent
        data class OnTermsAndConditionsConsentChanged(val value: Boolean) : BaseUiEvent
        data class OnPromotionConsentChanged(val value: Boolean) : BaseUiEvent
        data class LinkClicked(val link: String) : BaseUiEvent
        data object NavigationHandled : BaseUiEvent
    }

    // One entry of the terms list, with an id, its text and a link string.
    data class TermsAndConditions(
        val id: String,
        val description: String,
        val link: String,
    )
}
