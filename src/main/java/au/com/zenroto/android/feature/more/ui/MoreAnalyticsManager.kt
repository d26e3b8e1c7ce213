/*
 * Turns More-screen UI events into analytics calls. Each recognised click or start event records
 * an action under the More title string. Dark-mode selection also sends the chosen option's label.
 * The creation lifecycle event records a screen state instead. Each event first goes through the
 * base tracker's handling and then through the when dispatch.
 */
package au.com.zenroto.android.feature.more.ui

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.more.ui.screen.MoreContract.UiEvent
import au.com.zenroto.android.feature.more.ui.screen.darkModeOptions
import toothpick.InjectConstructor

/**
 * Toothpick builds this class through its constructor. The error tracker is only handed on to meet
 * the base interface's property.
 */
@InjectConstructor
class MoreAnalyticsManager(
    private val analyticsManager: IAnalyticsManager,
    errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    override val errorAnalyticsTracker: ErrorAnalyticsTracker = errorAnalyticsTracker

    override fun trackUiEvent(event: Any) {
        // The base handling runs before the screen-specific tracking below, not in place of it.
        super.trackUiEvent(event)
        // This when has no else branch, so any event type not listed records nothing here. For
        // dark mode, the option's paired label is sent as a third argument. When that lookup
        // yields null, the system option label is sent instead.
        when (event) {
            is UiEvent.OnPromotionLinkClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_more_promotion_analytics
            )
            is UiEvent.OnHelpInfoClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_help_menu_analytics
            )
            is UiEvent.OnPayBillClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_paybills_link_analytics
            )
            is UiEvent.OnPostCodeClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_postcode_link_analytics
            )
            is UiEvent.OnVerifyDocumentClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_verify_document_analytics
            )
            is UiEvent.OnAppFeedbackClick -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_app_feedback_analytics
            )
            is UiEvent.OnDarkModeSelected -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_view_dark_mode_analytics,
                darkModeOptions[event.option]?.second ?: R.string.more_view_dark_mode_system_option_analytics
            )
            is UiEvent.StartAddParcelCollect -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_start_add_parcel_collect_analytics
            )
            is UiEvent.StartAddParcelLocker -> analyticsManager.trackAction(
                R.string.more_title,
                R.string.more_start_add_parcel_locker_analytics
            )
            is LifecycleUiEvent.OnCreate -> {
                // Screen creation is recorded as a state rather than an action, using the More
                // screen label.
                analyticsManager.trackState(R.string.analytics_more_screen)
            }
        }
    }
}
