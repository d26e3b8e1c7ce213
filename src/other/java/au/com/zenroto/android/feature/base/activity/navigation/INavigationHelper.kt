/*
 * Declares the navigation calls screens use to open feature screens, handle deep links, launch
 * email and exit the app. NavigationActivity uses exitApp and the four tab methods goToTrack,
 * gotoFindLocation, gotoMyAccount and gotoMore.
 */
package au.com.zenroto.android.feature.base.activity.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import au.com.zenroto.android.feature.base.constants.APConstants
import java.io.Serializable

interface INavigationHelper {
    // region Navigation
    fun exitApp()
    /**
     * The result is nullable, so callers must handle the case where no Intent comes back for the
     * URL.
     */
    fun createDeeplinkIntent(deeplinkUrl: String, activity: Activity): Intent?
    fun launchInAppDeepLink(deepLinkPathOverride: String?, extras: Bundle?, titleResId: Int, clearTask: Boolean, source: String?)
    fun launchEmailClient()
    // endregion

    fun goToTrack(clearTop: Boolean)
    fun gotoTrackItem(clearTop: Boolean)
    fun gotoMore(clearTop: Boolean)
    /**
     * buildNewBundle defaults to a lambda that returns a fresh empty Bundle, so callers only pass
     * it to supply their own Bundle.
     */
    fun gotoAddCollectionPointActivity(
        dataSourceId: String,
        isEditable: Boolean,
        hasPostbagType: Boolean,
        locationName: String,
        locationAddress: String,
        name: String,
        flowFromAccount: Boolean,
        buildNewBundle: () -> Bundle = { Bundle() }
    )
    fun gotoMigrationActivity()
    fun gotoFindLocation(clearTop: Boolean)
    fun goToDispatch(signedFCAoptIn: Boolean, dispatchData: Parcelable?, flowType: Serializable)
    /**
     * This overload takes a ready-built Intent, while the one above takes the dispatch values
     * separately.
     */
    fun goToDispatch(dispatchIntent: Intent)
    fun gotoIDVeryfiPersonalDetailsActivity(verificationId: String)
    /**
     * Every parameter has a default, so gotoLogin() can be called with no arguments.
     */
    fun gotoLogin(username: String? = null, addAddressExtras: Boolean? = null, apiType: APConstants.ZenroToAPIType? = null, requestCode: Int = 0, rewardsEntryPoint: Any? = null)
    fun goToSolriRia(activity: Activity, action: String, requestCode: Int)
    fun gotoMyAccount(clearTop: Boolean)

    fun gotoHome(clearTop: Boolean)
    fun gotoSignUp(values: String?, requestCode: Int, action: String)
    fun composeMyPostFeedbackMail(error: Throwable, screenName: String)
}
