/*
 * Defines the state and events for a terms-and-conditions screen on a unidirectional contract: the
 * screen sends UiEvent objects in, and one immutable State carries the consents, error and retry
 * flags, document list, progress and common state back out.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.screen

import android.app.Activity
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface TermsAndConditionsUiContract :
	UnidirectionalContract<Any, TermsAndConditionsUiContract.State> {

	/**
	 * Every field has a default, so State() gives no consents, no error, no documents and zero
	 * progress.
	 */
	data class State(
		val isCompleted: Boolean = false,
		val isPromotionConsentGiven: Boolean = false,
		val areTermsAndConditionAccepted: Boolean = false,
		val isTermsNotAcceptedErrorShown: Boolean = false,
		val isRetryShown: Boolean = false,
		val termsAndConditions: List<TermsAndConditions> = emptyList(),
		val isWebViewOpen: String? = null,
		override val commonState: CommonState = CommonState.None,
		val progress: Float = 0f,
		val isFinalStep: Boolean = false
	) : BaseState

	interface UiEvent {
		data object ScreenShown : BaseUiEvent
		data object SubmitClicked : BaseUiEvent
		data object NavigationHandled : BaseUiEvent
		data class LinkClicked(val link: String) : BaseUiEvent
		data class OnPromotionConsentChanged(val value: Boolean) : BaseUiEvent
		data class OnTermsAndConditionsConsentChanged(val value: Boolean) : BaseUiEvent
		data object RetryClicked : BaseUiEvent
		/**
		 * The activity may be null.
		 */
		data class Logout(val activity: Activity?) : BaseUiEvent
	}


	/**
	 * Each entry pairs an id and description with a link, matching the link that LinkClicked
	 * carries.
	 */
	data class TermsAndConditions(
		val id: String,
		val description: String,
		val link: String
	)
}
