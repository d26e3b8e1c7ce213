/*
 * Declares the More screen's unidirectional contract: the UI events the screen sends in and the
 * single immutable State it renders. Each event is a nested object or data class implementing
 * BaseUiEvent, and only those that carry data take constructor parameters.
 */
package au.com.zenroto.android.feature.more.screen

import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface MoreContract : UnidirectionalContract<MoreContract.UiEvent, MoreContract.State> {

    interface UiEvent {

        data object OnPostCodeClick : BaseUiEvent
        data object OnPoBoxClick : BaseUiEvent
        data object OnPayBillClick : BaseUiEvent
        /**
         * Carries the option in effect when the control is clicked, while OnDarkModeSelected
         * carries the option the user picks.
         */
        data class OnDarkModeClick(val currentOption: Int) : BaseUiEvent
        data class OnDarkModeSelected(val option: Int) : BaseUiEvent
        data object OnHelpSupportClick : BaseUiEvent
        data object OnHelpInfoClick : BaseUiEvent
        data object OnSupportEnquiriesClick : BaseUiEvent
        data object OnAppFeedbackClick : BaseUiEvent
        data object OnMailRedirectionClick : BaseUiEvent
        data object OnPostageCalculatorClick : BaseUiEvent
        data object OnVerifyDocumentClick : BaseUiEvent
        /**
         * The login status travels with the event instead of being read from State.
         */
        data class StartAddParcelLocker(val isUserLoggedIn: Boolean) : BaseUiEvent
        data class StartAddParcelCollect(val isUserLoggedIn: Boolean) : BaseUiEvent
        data object OnShopLinkClick : BaseUiEvent
        data object OnBusinessLinkClick : BaseUiEvent
        data object OnPersonalLinkClick : BaseUiEvent
        data object OnSolriRia : BaseUiEvent
        data object OnScamAlertClick : BaseUiEvent
        /**
         * A plain object, not a data object, so its toString differs from the siblings, though
         * there is still one shared instance.
         */
        object OnPromotionImageLoadError : BaseUiEvent
        /**
         * The title of the promotion link that was clicked.
         */
        data class OnPromotionLinkClick(val title: String) : BaseUiEvent
    }

    /**
     * Holds everything the More screen renders. A change is made by building a new State, usually
     * with copy.
     */
    data class State(
            val showPromoItemIndicator: Boolean,
            val showOnlineEnquires: Boolean,
            val darkModeSelection: Int,
            val promotionItemData : PromotionItemData?,
            val buildVersion: String,
            val isUserLoggedIn: Boolean,
            val isDebug: Boolean
    ) : BaseState

    /**
     * The title and description are required, while the image and link title can each be absent on
     * their own.
     */
    data class PromotionItemData(
        val title: String,
        val description: String,
        val imageUrl: String?,
        val promotionLinkTitle: String?
    )
}
