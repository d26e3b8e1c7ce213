/*
 * Maps common error-handling UI events to analytics calls. Implementers supply an
 * ErrorAnalyticsTracker, and trackUiEvent picks a branch by the event's type and passes that
 * event's tracking names or string resource ids to the tracker's analyticsManager. Some branches
 * turn resources into text with context.getString first, while others pass the resource ids on
 * unchanged.
 */
package au.com.zenroto.android.feature.base.ui.compose.mvi

import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.LoginButtonClicked
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SnackbarClicked
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SnackbarNetworkErrorShown
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SnackbarNoConnectionShown
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SnackbarSwiped
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SoftLogout
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent.SoftLogoutTimeout
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker

interface BaseAnalyticsTracker {

    val errorAnalyticsTracker: ErrorAnalyticsTracker

    fun trackUiEvent(uiEvent: Any) {
        // Lets every branch use the tracker's analyticsManager and context without naming the
        // tracker each time.
        with(errorAnalyticsTracker) {
            // This when is a statement with no else branch, so an event that matches no type here
            // is not tracked and raises no error.
            when (uiEvent) {
                is SnackbarNoConnectionShown -> analyticsManager.trackStateNames(
                    context.getString(R.string.network_connectivity_track),
                    context.getString(R.string.network_connectivity_no_connection_swipe_track),
                    context.getString(R.string.network_connectivity_no_connection_shown_track)
                )
                is SoftLogout -> analyticsManager.trackNamedState(
                    resolveMessage(uiEvent.trackRes),
                    R.string.soft_logout_track
                )
                is SoftLogoutTimeout -> analyticsManager.trackAction(
                    uiEvent.value,
                    R.string.soft_logout_track,
                    R.string.soft_logout_timeout_track
                )

                is SnackbarSwiped -> analyticsManager.trackAction(
                    R.string.analytics_soft_logout,
                    R.string.soft_logout_snackbar_track,
                    R.string.soft_logout_swiped_track
                )
                is SnackbarClicked -> analyticsManager.trackAction(
                    R.string.analytics_soft_logout,
                    R.string.acknowledge_button_track,
                    R.string.soft_logout_swiped_track
                )
                is SnackbarNetworkErrorShown -> {
                    // The third state name is the HTTP code as text, so a code of 503 is sent as
                    // "503", and each status code gets its own state name.
                    analyticsManager.trackStateNames(
                        context.getString(R.string.network_connectivity_track),
                        context.getString(R.string.network_connectivity_no_network_shown_track),
                        uiEvent.httpCode.toString()
                    )
                }

                is LoginButtonClicked -> {
                    // The tap is tracked as a named action, while SoftLogout above is tracked as a
                    // named state, even though both resolve their name the same way from trackRes.
                    analyticsManager.trackNamedAction(
                        resolveMessage(uiEvent.trackRes),
                        R.string.errors_track,
                        R.string.selected_sign_in_track
                    )
                }

            }
        }
    }

}
