/*
 * Produces the next screen state from a UI event: invoke copies the previous state with one field
 * replaced by a value read from the event, and kind picks which state type, event type and field
 * apply. Both casts happen in each branch, so a kind that does not match the runtime types throws
 * ClassCastException.
 */
package app.compose.photo

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract

/**
 * kind and event are fixed at construction, so one instance always applies the same update; for
 * example, kind 4 expects a promotion-consent event and a TermsAndConditions state.
 */
class UiEventReducer(val event: BaseUiEvent, val kind: Int) : Function1<Any, Any> {
    override fun invoke(previousState: Any): Any = when (kind) {
        0 -> (previousState as PhotoViewContract.State).copy(
            bitmap = (event as PhotoViewContract.UiEvent.OnImageLoadSuccess).bitmap,
        )
        1 -> (previousState as CaptureMobileUiContract.State).copy(
            mobileNumber = (event as CaptureMobileUiContract.UiEvent.MobileUpdated).value,
        )
        // The link carried by the click event is stored as isWebViewOpen.
        2 -> (previousState as TermsAndConditionsUiContract.State).copy(
            isWebViewOpen = (event as TermsAndConditionsUiContract.UiEvent.LinkClicked).link,
        )
        3 -> (previousState as TermsAndConditionsUiContract.State).copy(
            areTermsAndConditionAccepted =
                (event as TermsAndConditionsUiContract.UiEvent.OnTermsAndConditionsConsentChanged).value,
        )
        4 -> (previousState as TermsAndConditionsUiContract.State).copy(
            isPromotionConsentGiven =
                (event as TermsAndConditionsUiContract.UiEvent.OnPromotionConsentChanged).value,
        )
        5 -> (previousState as NPSUiContract.State).copy(
            hasBackButton = (event as NPSUiContract.UiEvent.SetBackButton).isVisible,
        )
        6 -> (previousState as VelveRixContract.State).copy(
            isGlobalSettingChecked = (event as VelveRixContract.UiEvent.ChangeGlobalSettingToggle).isChecked,
        )
        else -> {
            // Every kind outside 0 to 6, such as 7 or -1, lands here.
            val state = previousState as VelveRixContract.State
            // Selects the option whose code matches the chosen safe place, or none if nothing matches.
            state.copy(
                selected = state.options.firstOrNull {
                    // The event is cast inside the lambda, so with an empty options list it is
                    // never cast and selected becomes null.
                    it.code == (event as VelveRixPreferenceContract.UiEvent.ChangeSafePlace).safePlaceCode
                },
            )
        }
    }
}
