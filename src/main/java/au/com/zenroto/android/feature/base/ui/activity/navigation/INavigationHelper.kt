/*
 * Declares the navigation operations screens call to open other screens, launch an email client,
 * exit the app or open in-app deep links. NavigationActivity calls gotoFindLocation,
 * gotoTrackItem, gotoMyAccount, gotoMore and exitApp on its navigationHelper. Only the contract is
 * declared here, so what each call launches depends on the implementation.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType

interface INavigationHelper {
    /**
     * requestCode defaults to -1 and the nullable parameters default to null, so a caller may pass
     * only sourceTrack.
     */
    fun gotoLogin(
        sourceTrack: String,
        keepUserInfo: Boolean? = null,
        apiType: ZenroToAPIType? = null,
        requestCode: Int = -1,
        data: Any? = null,
    )

    /**
     * extras is a function, so a Bundle is built only if an implementation invokes it, and the
     * default returns a new empty Bundle on each call.
     */
    fun gotoAddCollectionPointActivity(
        filter: String,
        showUpButton: Boolean,
        showCancelButton: Boolean,
        leprechauneProviderClass: String? = null,
        collectionPointListenerClass: String? = null,
        sourceTrack: String? = null,
        isFromRedirect: Boolean = false,
        extras: () -> Bundle = { Bundle() }
    )

    fun gotoFindLocation(fromBottomNavigation: Boolean)
    fun gotoIDVeryfiPersonalDetailsActivity(
        sourceTrack: String
    )

    fun exitApp()
    fun goToSolriRia(
        activity: Activity,
        productName: String,
        requestCode: Int,
    )

    fun gotoHome(fromBottomNavigation: Boolean)
    fun gotoMigrationActivity()
    fun launchEmailClient()
    fun gotoTrackItem(
        fromBottomNavigation: Boolean
    )

    fun gotoMyAccount(
        fromBottomNavigation: Boolean
    )

    fun gotoMore(
        fromBottomNavigation: Boolean
    )

    fun composeMyPostFeedbackMail(
        throwable: Throwable? = null, subjectSuffix: String = ""
    )

    fun goToDispatch(intent: Intent)

    fun gotoSignUp(
        sourceTrack: String,
        requestCode: Int = -1,
        nextDestinationDeeplink: String? = null
    )

    fun launchInAppDeepLink(
        uriString: String,
        extras: Bundle?,
        requestCode: Int,
        showTransition: Boolean,
        sourceTrack: String?
    )
}
