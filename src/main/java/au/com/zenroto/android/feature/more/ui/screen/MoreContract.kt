/*
 * Declares the contract a screen uses under a unidirectional pattern: State is the immutable
 * snapshot the UI renders, and UiEvent groups the events sent back, each a BaseUiEvent.
 */
package au.com.zenroto.android.feature.more.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface MoreContract : UnidirectionalContract<Any, MoreContract.State> {

    /**
     * As a data class, copy() yields each new state and equality compares all seven fields.
     */
    data class State(
        val showPromoItemIndicator: Boolean,
        val showOnlineEnquires: Boolean,
        val darkModeSelection: Int,
        val promotionItemData: PromotionItemData?,
        val buildVersion: String,
        val isUserLoggedIn: Boolean,
        val isDebug: Boolean,
    ) : BaseState

    /**
     * Only title and description are required; imageUrl and promotionLinkTitle may be null.
     */
    data class PromotionItemData(
        val title: String,
        val description: String,
        val imageUrl: String?,
        val promotionLinkTitle: String?,
    )

    // Groups the events that the "More" screen sends.
    interface UiEvent {

        /**
         * Click events with no payload are singleton objects; those that need a value are data
         * classes.
         */
        object OnAppFeedbackClick : BaseUiEvent

        object OnBusinessLinkClick : BaseUiEvent

        /**
         * Carries the option currently chosen, while OnDarkModeSelected carries the newly picked
         * one; both are Int like State.darkModeSelection.
         */
        data class OnDarkModeClick(val currentOption: Int) : BaseUiEvent

        data class OnDarkModeSelected(val option: Int) : BaseUiEvent

        object OnHelpInfoClick : BaseUiEvent

        object OnHelpSupportClick : BaseUiEvent

        object OnMailRedirectionClick : BaseUiEvent

        object OnPayBillClick : BaseUiEvent

        object OnPersonalLinkClick : BaseUiEvent

        object OnPoBoxClick : BaseUiEvent

        object OnPostCodeClick : BaseUiEvent

        object OnPostageCalculatorClick : BaseUiEvent

        object OnPromotionImageLoadError : BaseUiEvent

        data class OnPromotionLinkClick(val title: String) : BaseUiEvent

        object OnScamAlertClick : BaseUiEvent

        object OnShopLinkClick : BaseUiEvent

        object OnSupportEnquiriesClick : BaseUiEvent

        object OnVerifyDocumentClick : BaseUiEvent

        data class StartAddParcelCollect(val isUserLoggedIn: Boolean) : BaseUiEvent

        data class StartAddParcelLocker(val isUserLoggedIn: Boolean) : BaseUiEvent
    }
}
