/*
 * Maps smart-message action URIs, declared in SmartMessageAction annotations, to handlers that
 * open in-app screens by deep link or show a feedback dialog. Most handlers build a Bundle and
 * route it through navigateToDeepLink, which derives an analytics track from the link and passes
 * both to the navigation helper. The handlers that need a fragment manager, lifecycle or
 * transformer require the injected Activity to be a BaseActivity and do nothing otherwise. The
 * delivery-preferences handler first loads preferences and navigates only if the load succeeds. A
 * failure is reported to the visible track fragment.
 */
package au.com.zenroto.android.feature.app.data.smartmessage

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.CollectionPointFeedbackFragment
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.education.model.EducationType
import au.com.zenroto.android.feature.smartmessage.data.ISmartMessageDelegate
import au.com.zenroto.android.feature.smartmessage.model.SmartMessageAction
import au.com.zenroto.android.feature.smartmessage.model.formatForSmartMessageAnalytics
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import lambdas.SmartMessageFeedbackTracker

internal class SmartMessageDelegate : ISmartMessageDelegate {

    @Inject
    lateinit var context: Activity

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    private fun navigateToDeepLink(deepLink: String, bundle: Bundle? = null, withinApp: Boolean = false) {
        val track = deepLink.formatForSmartMessageAnalytics()
        // A null bundle becomes an empty Bundle, so the helper always receives one. The request
        // code passed is always 0, and the track comes from the deep link itself.
        navigationHelper.launchInAppDeepLink(deepLink, bundle ?: Bundle(), 0, withinApp, track)
    }

    @SmartMessageAction(["zenroto://broadcastMessage.urlLink"])
    fun launchWebView(urlString: String, isAuthenticated: Boolean, isCancellable: Boolean) {
        val bundle = Bundle().apply {
            putSerializable("url", urlString)
            putSerializable("track", R.string.analytics_screen_message_centre)
            putSerializable("isAuthenticated", isAuthenticated)
        }

        // isCancellable only chooses which browser deep link is used. Both links receive the same
        // url, track and isAuthenticated extras.
        val deepLink = if (isCancellable) "exampleapp://cancellableWebbrowser" else "courierapp://webbrowser"
        navigateToDeepLink(deepLink, bundle, true)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.DeliveryAddresses"])
    fun launchDeliveryAddress() {
        // This link is sent without a bundle and with withinApp false, unlike the other screen
        // launches here.
        navigateToDeepLink("zenroto://shortcut_delivery_addresses_activity", withinApp = false)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.ParcelLocker.add", "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.add"])
    fun launchAddParcelLocker() {
        val activity = context
        // If the context is not a BaseActivity, this action does nothing and reports nothing.
        if(activity is BaseActivity) {
            // The filter value is the only thing that separates this handler from
            // launchAddParcelCollect, which uses the same deep link.
            val bundle = Bundle().apply { putString("filter", "PARCEL_LOCKER") }
            navigateToDeepLink("zenroto://collectionpoint.add", bundle, true)
        }
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.ParcelCollect.add"])
    fun launchAddParcelCollect() {
        val activity = context
        if(activity is BaseActivity) {
            val bundle = Bundle().apply { putString("filter", "PARCEL_COLLECT") }
            navigateToDeepLink("zenroto://collectionpoint.add", bundle, true)
        }
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.ParcelLocker.education", "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.education", "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.education"])
    fun launchParcelLockerEducation() {
        // The three URIs mapped to this handler all open the same education screen with the
        // PARCEL_LOCKER type.
        navigateToDeepLink("zenroto://collectionpoint.education", Bundle().apply {
            putSerializable("educationType", EducationType.PARCEL_LOCKER)
        }, true)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.education", "zenroto://au.com.zenroto.smartmessage.ParcelCollect.education"])
    fun launchParcelCollectEducation() {
        navigateToDeepLink("zenroto://collectionpoint.education", Bundle().apply {
            putSerializable("educationType", EducationType.PARCEL_COLLECT)
        }, true)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.survey"])
    fun launchParcelLockerUsageFeedback() {
        // The flag tells the feedback dialog whether it is about a parcel locker or a parcel
        // collect point.
        showCollectionPointFeedback(true)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.survey"])
    fun launchParcelCollectUsageFeedback() {
        showCollectionPointFeedback(false)
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.ManageNotificationPreferences"])
    fun launchNotificationPreference() {
        navigateToDeepLink("zenroto://notification_preferences")
        // The slide-up transition is set after the navigation call, because
        // overridePendingTransition applies to the transition that was just started.
        context.apply {
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }
    }

    @SmartMessageAction(["zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add"])
    fun launchGlobalDeliveryPreferencesScreen() {
        // The transformer and lifecycle used below come from BaseActivity, so any other Activity
        // returns here with no request made.
        val baseActivity = context as? BaseActivity ?: return
        deliveryPreferencesManager.getDeliveryPreferences(cache = true)
            .compose(baseActivity.getTransformer())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity.lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                val bundle = Bundle().apply {
                    putBoolean("isModalScreen", true)
                }
                val deepLink = "zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add"
                // The loaded preferences are not read. The load only decides whether navigation
                // happens, and the screen opens as a modal.
                navigateToDeepLink(deepLink, bundle, true)
            }, {
                // The error is passed on only when the visible fragment is a BaseTrackFragment.
                // Otherwise it is dropped without any message.
                val fragment = (baseActivity.visibleFragment as? BaseTrackFragment)
                fragment?.handleError(it, APConstants.ZenroToAPIType.REQ_GET_DELIVERY_PREFS)
            })
    }

    @SmartMessageAction(["ACTION_DEFAULT"])
    fun processSmartMessageAction(uriString: String) {
        navigateToDeepLink(uriString, withinApp = true)
    }

    private fun showCollectionPointFeedback(isParcelLocker: Boolean) {
        // Without a BaseActivity there is no fragment manager, so no dialog is shown.
        val supportFragmentManager = (context as? BaseActivity)?.supportFragmentManager ?: return
        val sourceTrack = context.getString(R.string.analytics_collection_point_feedback_source)
        val fragment = CollectionPointFeedbackFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_SOURCE_TRACK", sourceTrack)
                putBoolean("ARG_IS_PARCEL_LOCKER", isParcelLocker)
            }
        }
        // The tracker is given the fragment manager and this delegate. It is attached to the
        // fragment before show, so it is in place when the dialog appears.
        val feedbackTracker = SmartMessageFeedbackTracker(16, supportFragmentManager, this)
        fragment.apply {
            this.feedbackTracker = feedbackTracker
            // The tag identifies the dialog in the fragment manager.
            show(supportFragmentManager, "CollectionPointUsageFeedback")
        }
    }
}
