package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import android.content.Context

import app.error.ActionRunner
import app.ui.actions.SwitchFunction
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

class AuthErrorHandler {

    @Inject
    lateinit var uiHandler: UIHandler
    @Inject
    lateinit var navigationHelper: INavigationHelper
    @Inject
    lateinit var credentialStore: APCredentialStore
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * A signed-in user whose session was refused gets a snackbar whose action tracks the
     * unauthorised event and opens login; anyone else goes to login at once.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleAuthError(type: APConstants.ZenroToAPIType) {
        if (credentialStore.isLoggedIn()) {
            // Soft Log out
            uiHandler.showSnackbarWithAction(SwitchFunction(3, this, type) as (Snackbar) -> Unit)
        } else {
            ActionRunner(0, this, type).invoke()
        }
    }

    @Inject lateinit var system: SystemWrapper
    @Inject lateinit var context: Context
    @Inject lateinit var logoutProvider: LogoutUIProvider
    @Inject lateinit var analyticsManager: IAnalyticsManager

    /**
     * The analytics name of the screen that met the error, which login is opened from.
     */
    fun context(): String = analyticsTrackName

    val activity: String get() = analyticsTrackName

    val analyticsTrackName: String get() {
        // Copied to a local so the is-check can smart-cast; a lateinit var property cannot be
        // smart-cast.
        val trackable = context
        // -1 means no track resource, and then the name is an empty string.
        return if (trackable is AnalyticsTrackable && trackable.analyticsTrackRes != -1) {
            trackable.getString(trackable.analyticsTrackRes)
        } else ""
    }

    internal enum class Expiry {
        NOT_SET, VALID, EXPIRED
    }
}
