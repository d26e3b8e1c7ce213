package au.com.zenroto.android.feature.base.ui.activity.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType

/**
 * Defaults let callers pass only what differs. activityResultLauncherFlag and requestCode default
 * to -1, and loginType and deeplinkId to null.
 */
interface INavigationHelper {
    fun gotoLogin(
        launchingClass: String,
        cameFromNavTabs: Boolean? = null,
        loginType: ZenroToAPIType? = null,
        activityResultLauncherFlag: Int = -1,
        deeplinkId: Any? = null,
    )

    fun gotoAddCollectionPointActivity(
        alertTitle: String,
        serviceApiSwitch: Boolean,
        enableSearch: Boolean,
        query: String,
        error: String? = null,
        mobileNumber: String,
        toSearch: Boolean = false,
        resultLoadedCallback: () -> Bundle = { Bundle() }
    )

    fun gotoFindLocation(isFromMenuItem: Boolean)
    fun gotoIDVeryfiPersonalDetailsActivity(
        mode: String
    )

    fun exitApp()
    fun goToSolriRia(
        activity: Activity,
        mobileNumber: String,
        requestCode: Int,
    )

    fun gotoHome(isFromMenuItem: Boolean)
    fun gotoMigrationActivity()
    fun launchEmailClient()
    fun gotoTrackItem(
        isFromMenuItem: Boolean
    )

    fun gotoMyAccount(
        isFromMenuItem: Boolean
    )

    fun gotoMore(
        isFromMenuItem: Boolean
    )

    fun composeMyPostFeedbackMail(
        e: Throwable? = null, body: String = ""
    )

    fun goToDispatch(intent: Intent)

    fun gotoSignUp(
        mobileNumber: String,
        requestCode: Int = -1,
        switchSignupUrl: String? = null
    )

    fun launchInAppDeepLink(
        deepLink: String,
        extras: Bundle,
        flags: Int,
        closeWebView: Boolean,
        linkIdentifier: String
    )
}
