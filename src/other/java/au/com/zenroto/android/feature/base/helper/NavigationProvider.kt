/*
 * Supplies the INavigationHelper for the current screen. When the "auth0" feature flag is on, it
 * returns the injected Auth0NavigationHelper. Otherwise it builds a new NavigationHelper from the
 * injected activity, context, app util and credential store, plus an MDRegChecker looked up in the
 * activity's Toothpick scope. Every field must be injected before get() runs.
 */
package au.com.zenroto.android.feature.base.helper

import android.app.Activity
import android.content.Context

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.collectionpoint.helper.MDRegChecker

import javax.inject.Inject
import javax.inject.Provider

import toothpick.Toothpick

class NavigationProvider : Provider<INavigationHelper> {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var auth0NavigationHelper: Auth0NavigationHelper

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var appUtil: AppUtil

    /**
     * The checker comes from the scope keyed by the injected activity, so it matches that screen.
     */
    private fun findMDRegChecker() = Toothpick.openScope(activity).getInstance(MDRegChecker::class.java)

    override fun get(): INavigationHelper {
        // The flag is read on each call, so successive calls can return different helper types.
        return if (appConfigManager.isFeatureEnabled("auth0")) {
            auth0NavigationHelper
        } else {
            NavigationHelper(activity, findMDRegChecker(), appUtil, credentialStore, context)
        }
    }
}
