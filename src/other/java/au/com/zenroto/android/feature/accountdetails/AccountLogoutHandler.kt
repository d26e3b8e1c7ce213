/*
 * Declares an account logout handler that holds analytics and session managers and supplies the
 * errorAnalyticsTracker that BaseAnalyticsTracker requires, adding no members of its own.
 */
package au.com.zenroto.android.feature.accountdetails

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class AccountLogoutHandler(
    private val analyticsManager: IAnalyticsManager,
    private val sessionManager: ISessionManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
) : BaseAnalyticsTracker
