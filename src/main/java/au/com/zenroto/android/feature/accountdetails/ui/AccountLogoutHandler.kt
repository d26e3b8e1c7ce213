/*
 * Maps logout-related UI events from the account details screen to analytics calls through
 * IAnalyticsManager. trackUiEvent lets the BaseAnalyticsTracker default handle each event first.
 * It then records the logout button tap as an action and the confirmation dialog appearing as a
 * state. The dialog's yes or no answer is recorded as an action carrying the alert, logout, button
 * and answer strings. Other events get no logout-specific tracking.
 */
package au.com.zenroto.android.feature.accountdetails.ui

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract.UiEvent
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class AccountLogoutHandler(
  val analyticsManager: IAnalyticsManager,
  val sessionManager: ISessionManager,
  override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {


  override fun trackUiEvent(it: Any) {
    // The inherited handling runs before the logout-specific calls, so these calls add to it and
    // do not replace it.
    super.trackUiEvent(it)
    when (it) {
      is UiEvent.OnLogoutClicked -> {
        analyticsManager.trackAction(
          R.string.analytics_button,
          R.string.analytics_account_logout
        )
      }

      is UiEvent.LogoutDialogShown -> analyticsManager.trackState(
        R.string.analytics_alert,
        R.string.analytics_account_logout
      )

      is UiEvent.OnLogoutConfirmed -> analyticsManager.trackAction(
        R.string.analytics_alert,
        R.string.analytics_account_logout,
        R.string.analytics_button,
        R.string.analytics_yes
      )

      is UiEvent.OnLogoutCanceled -> analyticsManager.trackAction(
        R.string.analytics_alert,
        R.string.analytics_account_logout,
        R.string.analytics_button,
        R.string.analytics_no
      )
      else -> {}
    }
  }
}
