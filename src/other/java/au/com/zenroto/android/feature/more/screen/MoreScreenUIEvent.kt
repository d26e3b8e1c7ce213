/*
 * Closed set of user actions on the More screen: one object per row or link tap, plus a failure to
 * load the promotion image. Each event carries no data, so it is a singleton compared by identity.
 * Because the interface is sealed, a when over it can cover every case without an else branch.
 */
package au.com.zenroto.android.feature.more.screen

sealed interface MoreScreenUIEvent {
    object OnAddParcelCollectClick : MoreScreenUIEvent
    object OnAddParcelLockerClick : MoreScreenUIEvent
    object OnPayBillClick : MoreScreenUIEvent
    object OnMailRedirectionClick : MoreScreenUIEvent
    object OnPostageCalculatorClick : MoreScreenUIEvent
    object OnBusinessLinkClick : MoreScreenUIEvent
    object OnPersonalLinkClick : MoreScreenUIEvent
    object OnShopLinkClick : MoreScreenUIEvent
    object OnSupportEnquiriesClick : MoreScreenUIEvent
    object OnVerifyDocumentClick : MoreScreenUIEvent
    object OnPoBoxClick : MoreScreenUIEvent
    object OnPostCodeClick : MoreScreenUIEvent
    object OnHelpSupportClick : MoreScreenUIEvent
    object OnHelpInfoClick : MoreScreenUIEvent
    object OnScamAlertClick : MoreScreenUIEvent
    object OnDarkModeClick : MoreScreenUIEvent
    object OnAppFeedbackClick : MoreScreenUIEvent
    object OnPromotionImageLoadError : MoreScreenUIEvent
    object OnPromotionLinkClick : MoreScreenUIEvent
}
