/*
 * Turns VelveRix screen events into calls on IAnalyticsManager, taking state and action names from
 * string resources through the context. The mutable fields hold the tracking context: sourceTrack
 * names most states, and buildParams reads statusCode and location at each call, so they must be
 * set before the events they describe. trackUiEvent handles the contract's UI events and
 * DeepLinkState, and the three track methods report request outcomes with the same parameters.
 */
package au.com.zenroto.android.feature.atl.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

/**
 * Built by Toothpick through this constructor; the view model writes sourceTrack on the instance
 * it receives.
 */
@InjectConstructor
class VelveRixAnalyticsTracker constructor(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {
    override val errorAnalyticsTracker: ErrorAnalyticsTracker = errorAnalyticsTracker

    /**
     * State name used by most events; the view model sets it at start, and an empty value is sent
     * as it is.
     */
    var sourceTrack = ""
    var location = ""
    /**
     * Only SubmitClicked reads trackingId and requested, adding them to its parameters.
     */
    var trackingId = ""
    var requested = false
    /**
     * Goes with location into every buildParams map, so each event carries whatever value was set
     * last.
     */
    var statusCode: Int = 0

    /**
     * Runs the base handling first, then sends the matching calls; BackToTrackClicked sends two,
     * DeepLinkState may send none, and event types not listed are ignored here.
     */
    override fun trackUiEvent(uiEvent: Any) {
        super.trackUiEvent(uiEvent)

        when (uiEvent) {
            is VelveRixContract.UiEvent.RequestViewShown -> analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_not_yet_requested)
            is VelveRixContract.UiEvent.PendingViewShown -> analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_pending)
            is VelveRixContract.UiEvent.ErrorViewShown -> {
                // Errors use their own resolved string as the state name instead of sourceTrack;
                // any error other than Forbidden or NotMatched falls back to the generic error
                // string.
                val result = when (uiEvent.error) {
                    is VelveRixContract.ForbiddenError -> R.string.request_for_safe_drop_forbidden
                    is VelveRixContract.NotMatchedError -> R.string.request_for_safe_drop_not_matched_driver
                    else -> R.string.request_for_safe_drop_error
                }
                analyticsManager.trackNamedStateWithData(
                    context.getString(result),
                    buildParams(),
                    result
                )
            }

            is VelveRixContract.UiEvent.ManageViewShown -> analyticsManager.trackNamedStateWithData(
                sourceTrack,
                buildParams(),
                R.string.request_for_safe_drop_requested
            )

            is VelveRixContract.UiEvent.LearnMoreClicked -> {
                // An INVALID status names the action after its reason, resolved as in the error
                // view; every other status uses sourceTrack.
                val result = when (val state = uiEvent.status) {
                    is VelveRixContract.ExistingVelveRixStatus.INVALID -> {
                        context.getString(
                            when (state.reason) {
                                is VelveRixContract.NotMatchedError -> R.string.request_for_safe_drop_not_matched_driver
                                is VelveRixContract.ForbiddenError -> R.string.request_for_safe_drop_forbidden
                                else -> R.string.request_for_safe_drop_error
                            }
                        )
                    }

                    else -> sourceTrack
                }
                analyticsManager.trackNamedAction(
                    result,
                    R.string.request_for_safe_drop_view_legal_terms_action,
                    R.string.request_for_safe_drop_click_state
                )
            }
            is VelveRixContract.UiEvent.CancelClicked -> {
                // Sends a plain button action with no state name or parameters.
                analyticsManager.trackAction(R.string.analytics_button, R.string.analytics_confirm)
            }
            is VelveRixContract.UiEvent.BackToTrackClicked -> {
                // Logs the back button action under the not matched driver name, then reports the
                // not matched state again under sourceTrack.
                analyticsManager.trackNamedAction(context.getString(R.string.request_for_safe_drop_not_matched_driver), R.string.analytics_button,
                    R.string.request_for_safe_drop_back_button)
                analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_not_matched_driver)
            }
            is VelveRixContract.UiEvent.SubmitClicked -> {
                // buildParams returns a new map, so these two entries reach only this submit event
                // and follow status code and location in insertion order.
                val pairs = buildParams()
                pairs[context.getString(R.string.request_for_safe_drop_tracking_id)] = trackingId
                pairs[context.getString(R.string.request_for_safe_drop_driver)] = requested
                analyticsManager.trackNamedActionWithData(context.getString(R.string.request_for_safe_drop_action_name),
                    pairs,
                    R.string.analytics_button, R.string.analytics_confirm
                )
            }
            is VelveRixContract.DeepLinkState -> {
                // Logs nothing unless the screen was opened from a deep link with a non-blank
                // notification name.
                if (uiEvent.isDeeplink && uiEvent.notificationName.isNotBlank()) {
                    analyticsManager.trackActionNames(
                        context.getString(R.string.request_for_safe_drop_deep_link_action),
                        uiEvent.notificationName,
                        context.getString(R.string.analytics_button),
                        context.getString(R.string.request_for_safe_drop_deep_link_label)
                    )
                }
            }
        }
    }

    /**
     * A safe drop request the server accepted.
     */
    fun trackSuccessfulVelveRixRequest() {
        analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_requested)
    }

    /**
     * A safe drop request the user cancelled and the server removed.
     */
    fun trackVelveRixCancelledSuccess() {
        analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_not_yet_requested)
    }

    /**
     * A request that failed with an error shown to the user.
     */
    fun trackErrorDialogShown() {
        analyticsManager.trackNamedStateWithData(sourceTrack, buildParams(), R.string.request_for_safe_drop_error)
    }

    /**
     * Returns a new ordered map on each call, status code first and location second, keyed by
     * resource strings; unset fields give 0 and an empty string.
     */
    fun buildParams(): LinkedHashMap<String, Any> = linkedMapOf(
        context.getString(R.string.request_for_safe_drop_status_code) to statusCode,
        context.getString(R.string.request_for_safe_drop_days) to location
    )
}
