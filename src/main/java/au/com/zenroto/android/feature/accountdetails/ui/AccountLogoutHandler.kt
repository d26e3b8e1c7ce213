package au.com.zenroto.android.feature.accountdetails.ui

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


  /**
   * The super call runs first, so base tracking also happens for every event. Other events get no
   * logout-specific tracking.
   */
  override fun trackUiEvent(it: Any) {
    super.trackUiEvent(it)
    when (it) {
      is UiEvent.OnLogoutClicked -> {
        analyticsManager.trackAction(
          2132017250,
          2132017216
        )
      }

      is UiEvent.LogoutDialogShown -> analyticsManager.trackState(
        2132017238,
        2132017216
      )

      is UiEvent.OnLogoutConfirmed -> analyticsManager.trackAction(
        2132017238,
        2132017216,
        2132017250,
        2132017768
      )

      is UiEvent.OnLogoutCanceled -> analyticsManager.trackAction(
        2132017238,
        2132017216,
        2132017250,
        2132017403
      )
      else -> {}
    }
  }
}
