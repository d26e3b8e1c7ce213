/*
 * Maps smart message action URIs, declared through SmartMessageAction annotations, to in-app
 * screens. Most launchers fill a Bundle and go through navigateToDeepLink, which passes the link,
 * bundle, request code, modal flag and an analytics label to navigationHelper. The two survey
 * actions show a CollectionPointFeedbackFragment dialog instead. The delivery preferences action
 * fetches preferences before it navigates. The injected context must be set before any launcher
 * runs, and several launchers do nothing unless that context is a BaseActivity.
 */
package au.com.zenroto.android.feature.smartmessage.service

import android.app.Activity
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.deliveryaddress.dialog.CollectionPointFeedbackFragment
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager
import au.com.zenroto.android.feature.education.EducationType
import au.com.zenroto.android.feature.smartmessagemodel.model.SmartMessageAction
import au.com.zenroto.android.feature.smartmessagemodel.model.formatForSmartMessageAnalytics
import au.com.zenroto.android.feature.smartmessagemodel.service.ISmartMessageDelegate
import au.com.zenroto.android.feature.track.BaseTrackFragment
import javax.inject.Inject

class SmartMessageDelegate : ISmartMessageDelegate {

    /**
     * Typed as Activity, but the dialog, add and delivery preferences launchers need a
     * BaseActivity and silently skip otherwise.
     */
    @Inject
    lateinit var context: Activity

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager


    //region Collection Point Usage Feedback
    private fun showCollectionPointFeedback(isParcelLocker: Boolean) {

        (context as? BaseActivity)?.supportFragmentManager?.let { fragmentManager ->
            val dialog = CollectionPointFeedbackFragment.newInstance(
                context.getString(R.string.analytics_track_list),
                isParcelLocker
            )
            // The dialog to dismiss is looked up by tag when clicked, so this string must match
            // the tag passed to show below.
            dialog.clickListener = {
                (fragmentManager.findFragmentByTag("CollectionPointUsageFeedback") as? CollectionPointFeedbackFragment)?.dismiss()
            }
            dialog.show(fragmentManager, "CollectionPointUsageFeedback")
        }
    }
    //endregion

    ///////////////////////////////////////////////////////////////////////////
    // Global Message Launchers
    ///////////////////////////////////////////////////////////////////////////

    //region Education
    @SmartMessageAction(
        "zenroto://au.com.zenroto.smartmessage.ParcelLocker.education",
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.education",
        "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.education"
    )
    /**
     * Uses the same education deep link as launchParcelCollectEducation; only the EducationType
     * under "educationType" differs.
     */
    fun launchParcelLockerEducation() {
        val bundle = Bundle()
        bundle.putSerializable("educationType", EducationType.PARCEL_LOCKER)
        navigateToDeepLink(
            "zenroto://collectionpoint.education",
            bundle
        )
    }
    //endregion

    //region Upsell Scenarios
    @SmartMessageAction(
        "zenroto://au.com.zenroto.smartmessage.ParcelLocker.add",
        "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.add"
    )
    /**
     * The BaseActivity check only gates navigation; the activity itself is not used. With any
     * other context this does nothing.
     */
    fun launchAddParcelLocker() {
        (context as? BaseActivity)?.let {
            val bundle = Bundle()
            // The filter value is the only difference from launchAddParcelCollect, which sends
            // "PARCEL_COLLECT" to the same link.
            bundle.putString("filter", "PARCEL_LOCKER")
            navigateToDeepLink(
                "zenroto://collectionpoint.add",
                bundle
            )
        }
    }

    /**
     * Navigation happens only after fetchDeliveryPreferences(true) succeeds, and the fetched value
     * is ignored. The deep link opened is the same URI this action is registered under.
     */
    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add")
    fun launchGlobalDeliveryPreferencesScreen() {
        (context as? BaseActivity)?.let { activity ->
            deliveryPreferencesManager.fetchDeliveryPreferences(true)
                .compose(activity.defaultOptions())
                .to(activity.autoDisposeConverter<DeliveryPreference>())
                .subscribe(
                    { _ ->
                        val bundle = Bundle()
                        // The bundle marks the screen as modal, and navigateToDeepLink also
                        // defaults shouldOpenModal to true.
                        bundle.putBoolean("isModalScreen", true)
                        navigateToDeepLink(
                            "zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add",
                            bundle
                        )
                    },
                    { t ->
                        val topFragment = activity.visibleFragment
                        // Fetch errors are reported only when the visible fragment is a
                        // BaseTrackFragment; otherwise they are dropped without any message.
                        if (topFragment is BaseTrackFragment) {
                            topFragment.handleError(
                                t,
                                APConstants.ZenroToAPIType.REQ_GET_DELIVERY_PREFS
                            )
                        }
                    }
                )
        }
    }
    //endregion

    ///////////////////////////////////////////////////////////////////////////
    // Pre-defined Message Launchers
    ///////////////////////////////////////////////////////////////////////////

    //region Pre-defined Message Launchers
    @SmartMessageAction(
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.education",
        "zenroto://au.com.zenroto.smartmessage.ParcelCollect.education"
    )
    fun launchParcelCollectEducation() {
        val bundle = Bundle()
        val option: EducationType = EducationType.PARCEL_COLLECT
        bundle.putSerializable("educationType", option)
        navigateToDeepLink(
            "zenroto://collectionpoint.education",
            bundle
        )
    }

    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.ManageNotificationPreferences")
    fun launchNotificationPreference() {
        // This opens as a non-modal screen, and the transition is then replaced with
        // from_left/from_right on the current activity after the navigation request.
        navigateToDeepLink(
            "zenroto://notification_preferences",
            shouldOpenModal = false
        )
        context.overridePendingTransition(R.anim.from_left, R.anim.from_right)
    }

    /**
     * The flag passed to showCollectionPointFeedback is false for Parcel Collect and true for
     * Parcel Locker below.
     */
    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.survey")
    fun launchParcelCollectUsageFeedback() = showCollectionPointFeedback(false)

    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.survey")
    fun launchParcelLockerUsageFeedback() = showCollectionPointFeedback(true)

    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.ParcelCollect.add")
    fun launchAddParcelCollect() {
        (context as? BaseActivity)?.let {
            val bundle = Bundle()
            bundle.putString("filter", "PARCEL_COLLECT")
            navigateToDeepLink(
                "zenroto://collectionpoint.add",
                bundle
            )
        }
    }

    /**
     * The fallback action forwards the raw incoming URI unchanged, with no bundle, request code 0
     * and a modal presentation. Its analytics label is derived from that URI.
     */
    @SmartMessageAction("ACTION_DEFAULT")
    fun processSmartMessageAction(uriString: String) =
        navigateToDeepLink(uriString)

    /**
     * Unlike most launchers, this opens non-modally.
     */
    @SmartMessageAction("zenroto://au.com.zenroto.smartmessage.DeliveryAddresses")
    fun launchDeliveryAddress() =
        navigateToDeepLink("zenroto://shortcut_delivery_addresses_activity", shouldOpenModal = false)

    @SmartMessageAction("zenroto://broadcastMessage.urlLink")
    fun launchWebView(urlString: String, isAuthenticated: Boolean, isCancellable: Boolean) {
        val deeplink = if (isCancellable) {
            "zenroto://cancellableWebbrowser"
        } else {
            "zenroto://webbrowser"
        }
        val bundle = Bundle()
        bundle.putSerializable("url", urlString)
        // The analytics track value is an Int resource id, stored boxed through putSerializable
        // rather than putInt.
        bundle.putSerializable("track", R.string.analytics_broadcast_message)
        bundle.putSerializable("isAuthenticated", isAuthenticated)
        navigateToDeepLink(
            deeplink,
            bundle
        )
    }

    //endregion

    //region Smart Message Helpers
    private fun navigateToDeepLink(
        deepLink: String,
        bundle: Bundle? = null,
        requestCode: Int = 0,
        shouldOpenModal: Boolean = true
    ) {
        // Every deep-link launch passes through here. The analytics label is computed from the
        // target link, not from the smart message URI that triggered the action.
        navigationHelper.launchInAppDeepLink(
            deepLink,
            bundle,
            requestCode,
            shouldOpenModal,
            deepLink.formatForSmartMessageAnalytics()
        )
    }
    //endregion
}
