/*
 * Shows a list of consignments, switches to a detail fragment when one is chosen, and turns
 * incoming deep links and notification taps into screen changes. onPostCreate2 finds the
 * add-article host fragment, reuses or creates the list fragment, and subscribes to the list's
 * subjects so that list events open the add dialog, an offline-action dialog or the detail view.
 * processDeepLink runs after onPostCreate and again on every onNewIntent, reading
 * TrackActivityNavigationModel and then clearing the fields and intent extras it has acted on, so
 * a later run does not repeat them. trackActivityNavigationModel.currentScreen is the shared state
 * that decides what showConsignment, back handling and resetNavigation do. The nested
 * DeeplinkIntents object builds the intents and task stacks for the other deep-link routes.
 */
package au.com.zenroto.android.feature.track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View

import androidx.core.app.TaskStackBuilder

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.track.TrackActivityNavigationModel.TrackScreens
import au.com.zenroto.android.feature.track.animation.ConsignmentListItemEnterTransition
import au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragmentHost
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.service.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.view.details.ConsignmentFragmentAnimator
import au.com.zenroto.android.feature.track.view.list.OfflineConsignmentActionDialogFragment
import au.com.zenroto.android.feature.track.view.list.TrackListFragment

import com.airbnb.deeplinkdispatch.DeepLink

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * URI patterns routed to this activity by the DeepLinkDispatch library; the segments in braces,
 * such as {id} and {fm}, are parameters taken from the matched link.
 */
@DeepLink(
    "https://{host}/track/track.html?id={id}&ilink={ilink}",
    "https://{host}/mypost/track/article/{id}",
    "https://{host}/mypost/track/details/{id}",
    "https://{host}/view/tracking/track?id={id}",
    "https://{host}/view/tracking",
    "https://{host}/track/{id}?fm={fm}",
    "zenroto://tracklist"
)
/**
 * Besides its own screen logic, the activity is the callback target for the add-article host and
 * for the offline-consignment action dialog, whose deletions come back through
 * onConsignmentDeleted.
 */
class TrackActivity : NavigationActivity(),
    AddArticleDialogFragmentHost.AddConsignmentCallBack,
    OfflineConsignmentActionDialogFragment.OnOfflineConsignmentDelete {

    /**
     * Set in onPostCreate2 and read by processDeepLink, so that method must have run before any
     * deep link is processed, or these lateinit reads throw.
     */
    lateinit var trackListFragment: TrackListFragment
    /**
     * Assigned only in showConsignment, each time a new detail fragment is created.
     */
    lateinit var consignmentFragment: ConsignmentFragment
    lateinit var addArticleDialogFragmentHost: AddArticleDialogFragmentHost

    @JvmField
    var trackActivityNavigationModel = TrackActivityNavigationModel()

    @Inject
    lateinit var consignmentOperationManager: ConsignmentOperationManager

    @Inject
    lateinit var logger: ILogger

    override fun getThemeResId(): Int {
        return R.style.ThemeOverlay_AP_Track
    }

    override fun getAnalyticsTrackRes(): Int {
        return R.string.analytics_track
    }

    override fun onPostCreate2(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_track)
        initViews()

        // The layout must declare a fragment with this id; a null lookup fails the non-null cast.
        addArticleDialogFragmentHost =
            supportFragmentManager.findFragmentById(R.id.addFragmentDialogHost) as AddArticleDialogFragmentHost

        // Reuse the list fragment if the fragment manager still holds one
        trackListFragment = if (supportFragmentManager.findFragmentByTag(TRAG_LIST_FRAG) == null) {
            // Reusing the tagged instance keeps a fragment restored by the fragment manager from
            // being paired with a second, unattached copy.
            TrackListFragment()
        } else {
            supportFragmentManager.findFragmentByTag(TRAG_LIST_FRAG) as TrackListFragment
        }

        val listArgs = Bundle()
        //Pass the logged in banner display boolean as an argument
        listArgs.putBoolean("loggedInBanner", trackActivityNavigationModel.loggedInBanner)
        // The banner flag is consumed once: it is copied into the arguments, then cleared in both
        // the model and the intent, so a later run starts with it false.
        trackActivityNavigationModel.loggedInBanner = false
        intent.putExtra("loggedInBanner", false)
        trackListFragment.arguments = listArgs

        addArticleDialogFragmentHost.arguments = Bundle()

        // The emitted Int is ignored; each emission from the list's stringIdSubject simply opens
        // the add dialog.
        KBaseActivity.autoDisposeObservable(
            this,
            trackListFragment.stringIdSubject.compose(defaultOptions<Int>(false))
        )
            .subscribe {
                addArticleDialogFragmentHost.openAddDialog()
            }

        // Offline-type consignments open the action dialog; every other consignment opens its
        // details with the list's shared views for the transition.
        KBaseActivity.autoDisposeObservable(
            this,
            trackListFragment.consignmentSubject.compose(defaultOptions<Consignment>(false))
        )
            .subscribe({ consignment ->
                if (consignment is OfflineConsignment) {
                    // Analytics are only sent for offline-type entries that are not marked
                    // offline, tagged invalid when isInvalid is true and unconfirmed otherwise.
                    if (!consignment.isOffline) {
                        val status = if (consignment.isInvalid) R.string.analytics_invalid else R.string.analytics_unconfirmed
                        analytics().trackActionForScreen(
                            AnalyticsUtil.screenName(this, R.string.analytics_track, R.string.analytics_track_list),
                            R.string.analytics_row,
                            status
                        )
                    }
                    // The dialog is shown for every OfflineConsignment, whether or not analytics
                    // were sent.
                    val offlineConsignmentActionDialogFragment = OfflineConsignmentActionDialogFragment.newInstance(consignment)
                    offlineConsignmentActionDialogFragment.show(supportFragmentManager, "OfflineConsignmentActionDialogFragment")
                } else {
                    logger.logEvent(103, "details-load")
                    showConsignment(
                        consignment,
                        trackListFragment.sharedViews,
                        CONSIGNMENT_DETAIL_TRANSITION_NAME
                    )
                }
            }, { throwable ->
                Timber.e(throwable)
            })
    }

    /**
     * Refreshes the list from its cache so a newly added article appears.
     */
    override fun onArticleAdded() {
        val listFragment = trackListFragment
        listFragment.refreshFromCache(true)
    }

    override fun onSetupComplete() {}

    /**
     * Skips the transaction when the list fragment is already added; currentScreen becomes LIST
     * either way.
     */
    private fun showTrackList() {
        if (!trackListFragment.isAdded) {
            val transaction = supportFragmentManager.d()
            transaction.k(R.id.contentPane, trackListFragment, TRAG_LIST_FRAG)
            transaction.e()
        }

        trackActivityNavigationModel.currentScreen = TrackActivityNavigationModel.TrackScreens.LIST
    }

    private fun processDeepLink() {
        // Any non-empty notificationName marks this run as started from a notification.
        val isNotificationFlag = !TextUtils.isEmpty(trackActivityNavigationModel.notificationName)
        val id = trackActivityNavigationModel.deepLinkTrackId
        // Operations are loaded for the current user's apcn before they are read on the next line.
        consignmentOperationManager.loadOperations(consignmentOperationManager.user.apcn)
        val operations = consignmentOperationManager.operations
        // Invalid when operations exist but none of those matching the id is more than an offline addition
        val isInvalidTrackingId = operations.isNotEmpty() &&
                operations.filter { it.id == id }.all { it is OfflineAddConsignment }

        // The notification tap is reported before any routing, so it is sent even when a later
        // branch returns early.
        if (isNotificationFlag) {
            analytics().trackEvent(
                getString(R.string.analytics_delivery_notification),
                trackActivityNavigationModel.notificationName,
                getString(R.string.analytics_delivery_notification_tap)
            )
        }

        // The scan shortcut makes sure the list is present, opens the add dialog in scan mode,
        // leaves the screen marked LIST and returns before any id or notification handling.
        if (trackActivityNavigationModel.currentScreen == TrackScreens.SCAN) {
            analytics().trackState(R.string.analytics_deeplink, R.string.analytics_track, R.string.analytics_scan)
            if (!trackListFragment.isAdded) {
                val transaction = supportFragmentManager.d()
                transaction.k(R.id.contentPane, trackListFragment, TRAG_LIST_FRAG)
                transaction.e()
            }
            supportFragmentManager.A(true)
            supportFragmentManager.G()
            addArticleDialogFragmentHost.openAddDialog()
            addArticleDialogFragmentHost.startScan()
            trackActivityNavigationModel.currentScreen =
                TrackActivityNavigationModel.TrackScreens.LIST
            return
        }

        // Always load the list
        showTrackList()

        if (isInvalidTrackingId && isNotificationFlag) {
            // Started from a notification with an invalid tracking id: only show the list
            return
        }

        // An id path: records the deep-link state, handles the fm source, requests an add for the
        // id, and clears every one-shot value it used.
        if (id != null) {
            // The deep-link state is recorded only when the link did not come from a notification.
            if (TextUtils.isEmpty(trackActivityNavigationModel.notificationName)) {
                analytics().trackState(
                    R.string.analytics_deeplink,
                    R.string.analytics_track,
                    R.string.analytics_track_details
                )
            }

            logger.logEvent(104, "add-or-deeplink")

            intent.removeExtra("fm")

            val fm = trackActivityNavigationModel.deepLinkTrackFm
            // Only an fm value containing "qrcode:receipt" is counted as a successful receipt
            // scan.
            if (fm != null && fm.contains("qrcode:receipt")) {
                analytics().trackAction(
                    R.string.analytics_add,
                    R.string.analytics_track_list_scan_receipt,
                    R.string.analytics_success
                )
            }

            trackActivityNavigationModel.deepLinkTrackFm = null

            val deepLinkTrackId = trackActivityNavigationModel.deepLinkTrackId
            // A non-null but empty id passes the outer check yet adds nothing here; for example,
            // id "" only records analytics and clears state.
            if (deepLinkTrackId != null && deepLinkTrackId.isNotEmpty()) {
                addArticleDialogFragmentHost.openAddDialog(true)
                addArticleDialogFragmentHost.onAddRequested(deepLinkTrackId, true)
            }
            // Clearing the id in both the intent and the model stops a later onNewIntent from
            // adding the same article again.
            intent.removeExtra("id")
            trackActivityNavigationModel.deepLinkTrackId = null
            // Returning here skips the notificationName reset at the end of the method.
            return
        } else if (trackActivityNavigationModel.isDeepLink) {
            if (TextUtils.isEmpty(trackActivityNavigationModel.notificationName)) {
                analytics().trackState(
                    R.string.analytics_deeplink,
                    R.string.analytics_track,
                    R.string.analytics_track_list
                )
            }
            intent.removeExtra("is_deep_link_flag")
            trackActivityNavigationModel.isDeepLink = false
        }

        // reset notification extra
        trackActivityNavigationModel.notificationName = ""
    }

    /**
     * Ignored while the list fragment has no view, so a filter set before its view exists is
     * dropped.
     */
    override fun setFilter(filter: String?) {
        trackListFragment.takeIf { it.view != null }?.selectCategory(filter)
    }

    override fun onBackPressed() {
        // Stores a millisecond timestamp of the back press as a logger custom key before the
        // navigation is handled.
        logger.setCustomKey("trackactivity.back.click", DateUtil().formatDate("yyyyMMdd_HHmmss_SSS", Date()))
        handleBackNavigation()
    }

    /**
     * Also run when the detail fragment's nicknameSubject emits. On LIST it does the default back
     * action; on DETAIL it hides the keyboard and, depending on R(), either calls U() and re-shows
     * the list or finishes the activity; any other screen, SCAN included, is ignored.
     */
    private fun handleBackNavigation() {
        when (trackActivityNavigationModel.currentScreen) {
            TrackActivityNavigationModel.TrackScreens.LIST -> {
                super.onBackPressed()
            }

            TrackActivityNavigationModel.TrackScreens.DETAIL -> {
                hideKeyboard()
                if (!au.com.zenroto.android.R()) {
                    supportFragmentManager.U()
                    showTrackList()
                } else {
                    finish()
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records the destroy time in the same timestamp format used for back presses.
        logger.setCustomKey("trackactivity.destroy", DateUtil().formatDate("yyyyMMdd_HHmmss_SSS", Date()))
    }

    override fun getNavigationItemId(): Int {
        return R.id.action_track
    }

    override fun resetNavigation() {
        // The list state is only re-tracked when the list is both the current screen and attached.
        if (trackActivityNavigationModel.currentScreen == TrackActivityNavigationModel.TrackScreens.LIST && trackListFragment.isAdded) {
            trackListFragment.trackState()
        }
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Records the overflow-menu tap before the default menu handling.
        trackAction(R.string.analytics_button, R.string.analytics_track_dots_menu)
        return super.onMenuOpened(featureId, menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent delivered to an existing instance runs deep-link processing again.
        processDeepLink()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after super.onPostCreate so the views and fragments from onPostCreate2 are expected
        // to exist.
        processDeepLink()
    }

    override fun onConsignmentDeleted(consignment: OfflineConsignment) {
        // After a deletion from the action dialog, the list item is reset to its not-swiped state.
        trackListFragment.setSwiped(consignment, false)
    }

    override fun showConsignment(consignment: Consignment, sharedElements: List<View>?, transitionName: String?, showAppFeedback: Boolean, showConsignmentPreferencesDialog: Boolean) {
        // Consignments marked offline never open a detail view.
        if (consignment is OfflineConsignment && consignment.isOffline) {
            return
        }
        // Ignored while a detail is already shown, so repeated taps or deep links do not stack a
        // second detail fragment.
        if (trackActivityNavigationModel.currentScreen != TrackActivityNavigationModel.TrackScreens.DETAIL) {
            title = consignment.nicknameOrTrackingId
            ConsignmentFragmentAnimator.consignment = consignment
            var deeplinkDestination: String? = null
            // The fragment destination (such as "nominate") is only used for deep links and is
            // cleared after one use.
            if (trackActivityNavigationModel.isDeepLink) {
                deeplinkDestination = trackActivityNavigationModel.fragmentDestination
                trackActivityNavigationModel.fragmentDestination = null
            }
            val id = consignment.id

            consignmentFragment = ConsignmentFragment.newInstance(
                id,
                transitionName,
                showAppFeedback,
                showConsignmentPreferencesDialog,
                deeplinkDestination,
                trackActivityNavigationModel.deeplink
            )
            // Any nickname emission from the detail fragment runs the same path as a back press.
            KBaseActivity.autoDisposeObservable(
                this,
                consignmentFragment.nicknameSubject.compose(defaultOptions<String>(false))
            )
                .subscribe(
                    {
                        handleBackNavigation()
                    },
                    { throwable ->
                        Timber.e(throwable)
                    })
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.d()
            transaction.k(R.id.contentPane, consignmentFragment, TRAG_DETAIL_FRAG)

            // Shared elements are registered under each view's own transitionName, so the list
            // views must have transition names set.
            if (sharedElements != null) {
                consignmentFragment.sharedElementEnterTransition =
                    ConsignmentListItemEnterTransition()
                sharedElements.forEach { view ->
                    transaction.addSharedElement(view, view.transitionName)
                }
            }

            // The detail is added to the back stack under the same name as its tag.
            transaction.addToBackStack(TRAG_DETAIL_FRAG)

            if (!au.com.zenroto.android.R()) transaction.e()

            // The screen is marked DETAIL whether or not the transaction line above ran.
            trackActivityNavigationModel.currentScreen = TrackActivityNavigationModel.TrackScreens.DETAIL
        }
    }

    /**
     * A utility class encapsulating deeplink <-> intent behaviour for the Track Activity.
     */
    object DeeplinkIntents {

        /**
         * Intents the TrackActivity to display details of a specific parcel.
         *
         * @param context Android context object.
         * @param bundle Bundle object potentially containing a string with key "id" associated to
         *               a trackingID value
         * @return An Intent for starting the Track Activity and viewing details of a specific
         *         parcel.
         */
        @JvmStatic
        @DeepLink("zenroto://trackdetails/{id}")
        fun intentForDisplayingArticle(context: Context, bundle: Bundle): Intent {
            // Extras from the link bundle, such as "id", are added on top of the built intent, so
            // they overwrite any extra of the same key.
            return HensonNavigator.gotoTrackActivity(context)
                .currentScreen(TrackScreens.DETAIL)
                .build()
                .apply { putExtras(bundle) }
        }

        @JvmStatic
        @DeepLink("zenroto://shortcut_trackscan")
        fun scanArticle(context: Context): Intent {
            // Opens the activity in SCAN mode, which processDeepLink turns into the list plus the
            // scanner.
            return HensonNavigator.gotoTrackActivity(context)
                .currentScreen(TrackScreens.SCAN)
                .build()
        }

        @JvmStatic
        @DeepLink("zenroto://notification_preferences")
        fun taskStackForNotificationPreferences(context: Context): TaskStackBuilder {
            // The TrackActivity intent carries no extras, so it adds no deep-link state.
            val trackActivity = Intent(context, TrackActivity::class.java)

            val notificationPrefs =
                HensonNavigator.gotoNotificationPreferencesActivity(context).sourceTrack(
                    context.getString(
                        R.string.analytics_deeplink
                    )
                ).build()

            return TaskStackBuilder.create(context).run {
                a(trackActivity)
                a(notificationPrefs)
                this
            }
        }

        @JvmStatic
        @DeepLink("https://{host}/mypost/track/details/{id}/nominate")
        fun collectionDelegation(context: Context, bundle: Bundle): Intent {
            // Like intentForDisplayingArticle, with "nominate" as the fragment destination passed
            // on to ConsignmentFragment.
            return HensonNavigator.gotoTrackActivity(context)
                .currentScreen(TrackScreens.DETAIL)
                .fragmentDestination("nominate")
                .build()
                .apply { putExtras(bundle) }
        }

        @JvmStatic
        @DeepLink("zenroto://parcellockerpin/{pinCode}")
        fun taskStackForParcelLockerPin(context: Context, bundle: Bundle): TaskStackBuilder {
            val trackActivity = Intent(context, TrackActivity::class.java)

            // A bundle with no "pinCode" passes null to the builder.
            val parcelLockerPin =
                HensonNavigator.gotoParcelLockerPinActivity(context)
                    .pinCode(bundle.getString("pinCode"))
                    .sourceTrack(context.getString(R.string.analytics_deeplink))
                    .is_deep_link_flag(true)
                    .build()

            return TaskStackBuilder.create(context).run {
                a(trackActivity)
                a(parcelLockerPin)
                this
            }
        }

        @JvmStatic
        @DeepLink("zenroto://authoritytoleave/{id}")
        fun taskStackForAuthorityToLeave(context: Context, bundle: Bundle): TaskStackBuilder {
            val trackActivity = Intent(context, TrackActivity::class.java)

            // The tracking id comes from the "id" path parameter in the bundle.
            val authorityToLeaveActivity =
                HensonNavigator.gotoAuthorityToLeaveActivity(context)
                    .id(bundle.getString("id"))
                    .sourceTrack(context.getString(R.string.analytics_deeplink))
                    .is_deep_link_flag(true)
                    .build()

            return TaskStackBuilder.create(context).run {
                a(trackActivity)
                a(authorityToLeaveActivity)
                this
            }
        }

        @JvmStatic
        @DeepLink(
            "https://{host}/redirect/{id}?ilink=edm-whispir-mypost-day-before-delivery-send-to-different-address",
            "zenroto://redirect/{id}"
        )
        /**
         * Both URI patterns lead here; the "id" parameter is passed on as the tracking number.
         */
        fun taskStackForRedirectDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
            val trackActivity = Intent(context, TrackActivity::class.java)

            val redirectActivity =
                HensonNavigator.gotoRedirectActivity(context)
                    .sourceTrack(context.getString(R.string.analytics_deeplink))
                    .trackingNumber(bundle.getString("id"))
                    .is_deep_link_flag(true)
                    .build()

            return TaskStackBuilder.create(context).run {
                a(trackActivity)
                a(redirectActivity)
                this
            }
        }

        @JvmStatic
        @DeepLink("zenroto://trackdetails/{id}/safedropimage")
        fun velveRixImage(context: Context, bundle: Bundle): Intent {
            // Opens the details with "safedropimage" as the fragment destination, taking the id
            // from the link bundle.
            return HensonNavigator.gotoTrackActivity(context)
                .currentScreen(TrackScreens.DETAIL)
                .fragmentDestination("safedropimage")
                .build()
                .apply { putExtras(bundle) }
        }
    }

    companion object {
        const val CALLBACK_ID = 0
        const val CONSIGNMENT_DETAIL_TRANSITION_NAME = "consignmentTransition"
        /**
         * TRAG_LIST_FRAG tags the list fragment so onPostCreate2 can find it again;
         * TRAG_DETAIL_FRAG is both the detail tag and its back-stack entry name.
         */
        private const val TRAG_LIST_FRAG = "LIST"
        private const val TRAG_DETAIL_FRAG = "DETAIL"
    }
}
