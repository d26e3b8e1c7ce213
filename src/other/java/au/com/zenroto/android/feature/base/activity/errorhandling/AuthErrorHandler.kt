package au.com.zenroto.android.feature.base.activity.errorhandling

import android.content.Context

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore

import javax.inject.Inject

class AuthErrorHandler {

    @Inject
    lateinit var uiHandler: UIHandler
    @Inject
    lateinit var activityErrorHandler: ActivityErrorHandler
    @Inject
    lateinit var cssoCredentialStore: CSSOCredentialStore
    @Inject
    lateinit var appConfigManager: IAppConfigManager

    /**
     * The soft-logout state is tracked when the snackbar is shown. The button tap is tracked
     * separately before onRequestUnauthorized runs with true.
     */
    fun showUI(type: APConstants.ZenroToAPIType) {

        analyticsManager.trackState(
            analyticsTrackName,
            R.string.analytics_soft_logout
        )

        uiHandler.showActionSnackbar(R.string.csso_login) {
            // Soft Log out
            analyticsManager.trackAction(analyticsTrackName, R.string.analytics_button, R.string.analytics_log_in)
            activityErrorHandler.onRequestUnauthorized(type, true)
        }
    }

    @Inject lateinit var system: SystemWrapper
    @Inject lateinit var context: Context
    @Inject lateinit var logoutProvider: LogoutUIProvider
    @Inject lateinit var analyticsManager: IAnalyticsManager

    val analyticsTrackName: String get() {
        // Copied to a local so the is-check can smart-cast; a lateinit var property cannot be
        // smart-cast.
        val errorHandler = activityErrorHandler
        // -1 means no track resource, and then the name is an empty string.
        return if (errorHandler is AnalyticsTrackable && errorHandler.getAnalyticsTrackRes() != -1) {
            context.getString(errorHandler.getAnalyticsTrackRes())
        } else ""
    }

    internal enum class Expiry {
        NOT_SET, VALID, EXPIRED
    }
}
