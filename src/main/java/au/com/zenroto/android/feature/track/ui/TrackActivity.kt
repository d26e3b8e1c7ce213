/*
 * Hosts the tracking feature. It turns deep links into intents or task stacks for this activity,
 * shows the consignment list fragment, and swaps in a consignment detail fragment when a
 * consignment is chosen. Shared state lives in trackActivityNavigationModel. Its currentScreen
 * (LIST, DETAIL or SCAN) steers back handling and intent handling, and its deep-link fields are
 * cleared once they are used. setUpContent must run before the other methods, because it binds
 * trackListFragment and the add-article host that they rely on. handleIntent runs after creation
 * and again for each new intent, and events arrive from the list fragment's subjects and from the
 * dialog callbacks.
 */
package au.com.zenroto.android.feature.track.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.core.app.TaskStackBuilder
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel.TrackScreens
import au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel.TrackScreens.DETAIL
import au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel.TrackScreens.LIST
import au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel.TrackScreens.SCAN
import au.com.zenroto.android.feature.track.ui.animation.ConsignmentListItemEnterTransition
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragmentHost
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragmentAnimator
import au.com.zenroto.android.feature.track.ui.view.list.OfflineConsignmentActionDialogFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import com.airbnb.deeplinkdispatch.DeepLink
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Entry point for track activity.
 * This manages lifecycle of fragments that provide functionality.
 *
 * The activity has two main screens dictated by [TrackScreens]:
 *
 * **1.** [TrackScreens.LIST] - Has the consignment list fragment,
 * Add dialog fragment
 *
 * **2.** [TrackScreens.DETAIL] - Addition of a [ConsignmentFragment] to
 * present a single consignment detail
 */
@DeepLink(
    value = [
        "https://{host}/track/track.html?id={id}&ilink={ilink}",
        "https://{host}/mypost/track/article/{id}",
        "https://{host}/mypost/track/details/{id}",
        "https://{host}/view/tracking/track?id={id}",
        "https://{host}/view/tracking",
        "https://{host}/track/{id}?fm={fm}",
        "zenroto://tracklist"
    ]
)
/**
 * Implements the add-consignment callbacks (onAddFinished, onConsignmentAdded) and the offline
 * delete callback (onDelete), so the dialogs send their results back here.
 */
class TrackActivity : NavigationActivity(), AddArticleDialogFragmentHost.AddConsignmentCallBack,
    OfflineConsignmentActionDialogFragment.OnOfflineConsignmentDelete {

    object DeeplinkIntents {
        @DeepLink(value = ["zenroto://shortcut_trackscan"])
        @JvmStatic
        fun scanArticle(context: Context): Intent {
            val builder = HensonNavigator.gotoTrackActivity(context)
            // SCAN makes handleIntent attach the list, open the add dialog and start the barcode
            // scanner, then reset the screen to LIST.
            builder.currentScreen(TrackScreens.SCAN)
            return builder.build()
        }

        @DeepLink(value = ["zenroto://trackdetails/{id}"])
        @JvmStatic
        fun intentForDisplayingArticle(context: Context, extras: Bundle): Intent {
            val builder = HensonNavigator.gotoTrackActivity(context)
            builder.currentScreen(TrackScreens.DETAIL)
            // The deep-link extras, such as id, are merged into the built intent next to the
            // screen choice.
            return builder.build().apply { putExtras(extras) }
        }

        @DeepLink(value = ["zenroto://trackdetails/{id}/velverix"])
        @JvmStatic
        fun velverix(context: Context, extras: Bundle): Intent {
            val builder = HensonNavigator.gotoTrackActivity(context)
            builder.currentScreen(TrackScreens.DETAIL)
            // This destination is "velverix_deeplink", which is distinct from the "velverix" image
            // destination set by deliveryImage.
            builder.fragmentDestination("velverix_deeplink")
            return builder.build().apply { putExtras(extras) }
        }

        @DeepLink(value = ["https://{host}/mypost/track/details/{id}/nominate"])
        @JvmStatic
        fun collectionDelegation(context: Context, extras: Bundle): Intent {
            val builder = HensonNavigator.gotoTrackActivity(context)
            builder.currentScreen(TrackScreens.DETAIL)
            // The destination only reaches ConsignmentFragment through onConsignmentAdded, and
            // only while the model's isDeepLink flag is set.
            builder.fragmentDestination("nominate")
            return builder.build().apply { putExtras(extras) }
        }

        @DeepLink("zenroto://trackdetails/{id}/image?type={imageType}")
        @JvmStatic
        fun deliveryImage(context: Context, extras: Bundle): Intent {
            val builder = HensonNavigator.gotoTrackActivity(context)
            builder.currentScreen(TrackScreens.DETAIL)
            // Lowercasing with Locale.ROOT makes the match ignore case under any device locale.
            // For example, "AttemptedDelivery" selects attempteddelivery, while an unknown or
            // absent type sets no destination and the detail opens without one.
            when (extras.getString("type")?.lowercase(Locale.ROOT)) {
                "velverix" -> {
                    builder.fragmentDestination("velverix")
                }
                "attempteddelivery" -> {
                    builder.fragmentDestination("attempteddelivery")
                }
            }
            return builder.build().apply { putExtras(extras) }
        }

        @DeepLink("zenroto://notification_preferences")
        @JvmStatic
        fun taskStackForNotificationPreferences(context: Context): TaskStackBuilder {
            // A plain intent for this activity sits under the target in the stack, so backing out
            // of notification preferences lands on tracking.
            val parentIntent = Intent(context, TrackActivity::class.java)
            val builder = HensonNavigator.gotoNotificationPreferencesActivity(context)
            builder.setSourceTrack(context.getString(R.string.track))
            val intent = builder.build()
            return TaskStackBuilder.create(context)
                .addNextIntent(parentIntent)
                .addNextIntent(intent)
        }

        @DeepLink("zenroto://parcellockerpin/{pinCode}")
        @JvmStatic
        fun taskStackForParcelLockerPin(context: Context, extras: Bundle): TaskStackBuilder {
            val parentIntent = Intent(context, TrackActivity::class.java)
            // getString gives null when pinCode is absent, and the null is passed on to the
            // builder unchanged.
            val pinCode = extras.getString("pinCode")
            val builder = HensonNavigator.gotoParcelLockerPinActivity(context)
                .pinCode(pinCode)
                .isDeeplink(true)
            builder.setSourceTrack(context.getString(R.string.track))
            val intent = builder.build()
            return TaskStackBuilder.create(context)
                .addNextIntent(parentIntent)
                .addNextIntent(intent)
        }

        /**
         * Both URI patterns share this handler, and both supply id, which becomes the tracking
         * number.
         */
        @DeepLink("https://{host}/redirect/{id}?ilink=edm-whispir-mypost-day-before-delivery-send-to-different-address", "zenroto://redirect/{id}")
        @JvmStatic
        fun taskStackForRedirectDeeplink(context: Context, extras: Bundle): TaskStackBuilder {
            val parentTaskBuilder = Intent(context, TrackActivity::class.java)
            val builder = HensonNavigator.gotoRedirectActivity(context)
                .trackingNumber(extras.getString("id"))
                .isDeeplink(true)
            builder.setSourceTrack(context.getString(R.string.track))
            val activityIntent = builder.build()

            return TaskStackBuilder.create(context)
                .addNextIntent(parentTaskBuilder)
                .addNextIntent(activityIntent)
        }

        @DeepLink("zenroto://authoritytoleave/{id}")
        @JvmStatic
        fun taskStackForAuthorityToLeave(context: Context, extras: Bundle): TaskStackBuilder {
            val parentIntent = Intent(context, TrackActivity::class.java)
            // The id and the deep-link flag go to VelveRixActivity, which is stacked above this
            // activity in the same way as the other task-stack links.
            val builder = HensonNavigator.gotoVelveRixActivity(context)
                .id(extras.getString("id"))
                .isDeeplink(true)
            builder.setSourceTrack(context.getString(R.string.track))
            val intent = builder.build()
            return TaskStackBuilder.create(context)
                .addNextIntent(parentIntent)
                .addNextIntent(intent)
        }
    }

    /**
     * handleIntent loads its operations for the value from credentialStore.getApcn(), and those
     * operations decide whether handleIntent stops early.
     */
    @Inject
    lateinit var consignmentOperationManager: ConsignmentOperationManager

    /**
     * Bound in setUpContent, which reuses the fragment tagged LIST if the manager already holds
     * one, for example after recreation.
     */
    lateinit var trackListFragment: TrackListFragment
    /**
     * Assigned only in onConsignmentAdded, so reading it before any detail has opened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consignmentFragment: ConsignmentFragment
    lateinit var addArticleDialogFragmentHost: AddArticleDialogFragmentHost

    @JvmField
    var trackActivityNavigationModel = TrackActivityNavigationModel()

    @Inject
    lateinit var logger: ILogger

    override val themeRes: Int = R.style.MyPost_Theme_Track

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_article)
        appBarLayout.visibility = View.GONE
        // The host is found by view id, so the layout must declare it; if it is missing, the null
        // cannot be cast and an exception is thrown.
        addArticleDialogFragmentHost =
            supportFragmentManager.findFragmentById(R.id.zenroto_addarticlefragmenthost_fragment) as AddArticleDialogFragmentHost

        trackListFragment = if (supportFragmentManager.findFragmentByTag("LIST") == null) {
            TrackListFragment()
        } else {
            supportFragmentManager.findFragmentByTag("LIST") as TrackListFragment
        }
        val arguments = Bundle().apply {
            putBoolean("loggedInBanner", trackActivityNavigationModel.loggedInBanner)
        }
        //Reset the flag so that it won't be used again.
        trackActivityNavigationModel.loggedInBanner = false
        // The intent extra is cleared as well, so reading the same intent again also yields false.
        intent.putExtra("loggedInBanner", false)

        trackListFragment.arguments = arguments
        addArticleDialogFragmentHost.arguments = Bundle()
        // Each actionSubject emission opens the add dialog, and the emitted value itself is
        // ignored.
        trackListFragment.actionSubject.compose(defaultOptions(false)).autoDisposable()
            .subscribe {
                //show the dialog
                addArticleDialogFragmentHost.showAddDialog()
            }

        // Offline entries open an action dialog instead of details. Any other consignment opens
        // the detail screen, and errors are only logged.
        trackListFragment.consignmentSubject.compose(defaultOptions(false)).autoDisposable()
            .subscribe({ consignment ->

                when (consignment) {
                    is OfflineConsignment -> {
                        // Analytics fire only once the entry is no longer offline. Invalid entries
                        // report at_failed and others report ac_retrying, both under the restart
                        // action.
                        if (!consignment.isOffline) {
                            val leprechaunAction = if (consignment.isInvalid) {
                                R.string.at_failed
                            } else {
                                R.string.ac_retrying
                            }
                            analyticsManager.trackNamedAction(
                                AnalyticsUtil.buildStateFromResIds(this, R.string.analytics_track, R.string.ac_track_article),
                                R.string.restart,
                                leprechaunAction
                            )
                        }
                        // The dialog receives the execution status and id, and its delete callback
                        // interface is implemented here as onDelete.
                        val args = Bundle().apply {
                            putString(
                                "executionStatus",
                                consignment.executionStatus
                            )
                            putString(
                                "offlineConsignmentId",
                                consignment.id
                            )
                        }
                        OfflineConsignmentActionDialogFragment().apply {
                            this.arguments = args
                            show(
                                supportFragmentManager,
                                "OfflineConsignmentActionDialogFragment"
                            )
                        }
                    }
                    else -> {
                        logger.logEvent(103, "details-load")
                        // This is the same path the add dialog uses, and it passes the list's
                        // sharedViews so the shared-element transition can run.
                        onConsignmentAdded(consignment, trackListFragment.sharedViews, "consignmentTransition")
                    }
                }
            }, { t: Throwable -> Timber.e(t) })
    }

    /**
     * Dismisses the removed consignment from recycler view adapter.
     */
    override fun onDelete(consignment: OfflineConsignment) {
        trackListFragment.onItemChecked(consignment, false)
    }

    /**
     * No need to invoke
     * [au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationDrawerActivity.displayTitleIfNecessary]
     * here. Because it displays the title only when [BaseActivity.appBarLayout] is displayed.
     * We would like to hide toolbar in this class.
     */
    fun displayTitleIfNecessary() {}

    override val selectedNavigationItemId: Int
        get() = R.id.menu_track

    override fun onDeepLinkIntent() {
        // List analytics are re-reported only when LIST is current and the list fragment is
        // attached; detail and scan screens are left alone.
        if (trackActivityNavigationModel.currentScreen == LIST && trackListFragment.isAdded) {
            trackListFragment.trackState()
        }
    }

    override val analyticsTrackRes: Int = R.string.analytics_track

    /**
     * The else branch covers SCAN and does nothing. handleIntent resets SCAN to LIST before it
     * returns, so that screen is normally not current here.
     */
    private fun handleBack() {
        when (trackActivityNavigationModel.currentScreen) {
            LIST -> super.onBackPressed()
            DETAIL -> {
                hideKeyboard()
                // With the state already saved the activity finishes. Otherwise the detail is popped
                // and the list becomes the current screen.
                if (supportFragmentManager.isStateSaved) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                    showTrackList()
                }
            }
            else -> {}
        }
    }

    /**
     * Chooses between the scan flow, adding a deep-linked tracking id, and plainly showing the
     * list. It clears each deep-link value once used, so a repeat call from onNewIntent does not
     * replay it.
     */
    private fun handleIntent() {
        var hasLoaded = true
        // This local isDeepLink is true exactly when notificationName is null or empty. It is
        // separate from trackActivityNavigationModel.isDeepLink, which is checked further down.
        val isDeepLink = TextUtils.isEmpty(trackActivityNavigationModel.notificationName)
        val id = trackActivityNavigationModel.deepLinkTrackId

        consignmentOperationManager.apply {
            loadOperations(credentialStore.getApcn())
            // Worked cases for id "A1": with no operations at all, hasLoaded is false. With
            // operations only for "B2", it is true. If every "A1" operation is an
            // OfflineAddConsignment, it is true, and if any "A1" operation is of another type, it
            // is false.
            hasLoaded = with(operations) {
                when {
                    isEmpty() -> false
                    filter { it.id == id }.isEmpty() -> true
                    filter { it.id == id }.all { it is OfflineAddConsignment } -> true
                    else -> false
                }
            }
        }
        // Only intents with a non-empty notificationName report the click action, using that name
        // as the label.
        if (!isDeepLink) {
            analyticsManager.trackActionNames(
                getString(R.string.notification_action_category),
                trackActivityNavigationModel.notificationName,
                getString(R.string.notification_prefs_track_on_click)
            )
        }
        if (trackActivityNavigationModel.currentScreen == SCAN) {
            //track state
            analyticsManager.trackState(R.string.track, R.string.analytics_track, R.string.ac_scan_screen)
            if (!trackListFragment.isAdded) {
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.fragment_track_parent, trackListFragment, "LIST")
                    commit()
                }
            }
            // executePendingTransactions makes the list commit finish before the host is asked to
            // show the dialog and start the scanner.
            supportFragmentManager.executePendingTransactions()
            addArticleDialogFragmentHost.showAddDialog()
            addArticleDialogFragmentHost.startBarcodeScanner()

            /* Once scan is executed, set the current fragment to list so that if user presses
             * back button on the list fragment, the app exits.
             */
            trackActivityNavigationModel.currentScreen = LIST
            return
        }

        // From here on the list is always shown, whichever branch follows.
        showTrackList()
        if (hasLoaded && !isDeepLink) {
            /*
             *   Do not set the notification name back to empty if there is an offline
             *   entry because when the operation completes the dialog would again open
             *   and user would have to go again the tracking tab.
             */
            return
        }
        // A non-null id is used once. The fm and id extras and their model fields are cleared even
        // when the id is empty, and an empty id opens no dialog.
        if (id != null) {
            //Deeplink with article id to track
            if (TextUtils.isEmpty(trackActivityNavigationModel.notificationName)) {
                //track state
                analyticsManager.trackState(R.string.track, R.string.analytics_track, R.string.track_relevant_trackid)
            }
            logger.logEvent(104, "add-or-deeplink")
            intent.removeExtra("fm")
            //Tracking receipt from qrcode
            if (trackActivityNavigationModel.deepLinkTrackFm?.contains("qrcode:receipt") == true) {
                val categoryRes =
                    R.string.ac_deeplink_receipt
                val tagRes =
                    R.string.tag_deeplink_receipt
                analyticsManager.trackAction(R.string.analytics_add, categoryRes, tagRes)
            }
            trackActivityNavigationModel.deepLinkTrackFm = null
            if (id.length > 0) {
                addArticleDialogFragmentHost.showAddDialog(true)
                addArticleDialogFragmentHost.addByTrackingId(id, true)
            }
            intent.removeExtra("id")
            trackActivityNavigationModel.deepLinkTrackId = null
            return
        }
        // This is reached only without an id, so the flag and its extra are cleared here. When an
        // id was present, the method has already returned and the flag stays set for
        // onConsignmentAdded to read the destination.
        if (trackActivityNavigationModel.isDeepLink) {
            if (TextUtils.isEmpty(trackActivityNavigationModel.notificationName)) {
                analyticsManager.trackState(R.string.track, R.string.analytics_track, R.string.ac_track_article)
            }
            intent.removeExtra("is_deep_link_flag")
            trackActivityNavigationModel.isDeepLink = false
        }
        // Reached only when the early return above did not fire, so the name is reset before the
        // next intent.
        trackActivityNavigationModel.notificationName = ""
    }

    /**
     * The replace happens only when the list is not attached, so repeated calls keep the existing
     * instance. currentScreen becomes LIST either way.
     */
    private fun showTrackList() {
        if (!trackListFragment.isAdded) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragment_track_parent, trackListFragment, "LIST")
                commit()
            }
        }
        trackActivityNavigationModel.currentScreen = LIST
    }

    /**
     * Called when adding finishes, and the list refreshes from its cache.
     */
    override fun onAddFinished() {
        trackListFragment.refreshFromCache(true)
    }

    /**
     * Builds a new ConsignmentFragment from the consignment id and the display flags, replaces the
     * list with it on the back stack, and marks DETAIL. Calls made while DETAIL is already current
     * are ignored, so two emissions in a row cannot stack two details.
     */
    override fun onConsignmentAdded(
        consignment: Consignment,
        sharedViews: List<View>?,
        transitionName: String?,
        showAppFeedback: Boolean,
        showConsignmentPreferencesDialog: Boolean
    ) {
        // Avoid opening consignment if consignment is still offline.
        if (consignment is OfflineConsignment && consignment.isOffline) return

        if (trackActivityNavigationModel.currentScreen != DETAIL) {
            title = consignment.nicknameOrTrackingId
            //initialise the header(consignment info) view properties
            ConsignmentFragmentAnimator.consignment = consignment

            // apply returns the stored destination while nulling the model field, so a deep-link
            // value such as "nominate" reaches exactly one detail. Outside a deep link, the stored
            // value is kept and null is passed.
            val destination: String? = if (trackActivityNavigationModel.isDeepLink) {
                trackActivityNavigationModel.fragmentDestination.apply {
                    trackActivityNavigationModel.fragmentDestination = null
                }
            } else {
                null
            }
            // The deeplink URL is passed on every time and is not cleared here.
            val deeplinkUrl = trackActivityNavigationModel.deeplink
            consignmentFragment = ConsignmentFragment().apply {
                val args = Bundle().apply {
                    putSerializable("consignment_article_id", consignment.id)
                    putString("consignment_detail_transition_name", transitionName)
                    putBoolean("show_app_feedback", showAppFeedback)
                    putBoolean(
                        "show_consignment_preferences_dialog",
                        showConsignmentPreferencesDialog
                    )
                    putString("destination", destination)
                    putString("deeplink", deeplinkUrl)
                }
                arguments = args
            }

            // An emission from nicknameSubject runs handleBack, which from DETAIL pops back to the
            // list.
            consignmentFragment.nicknameSubject.compose(defaultOptions(false)).autoDisposable().subscribe(
                { handleBack() },
                { Timber.e(it) }
            )

            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragment_track_parent, consignmentFragment, "DETAIL")
                // Shared elements are registered only when views are supplied. Each view is paired
                // with its own transitionName, and the detail gets
                // ConsignmentListItemEnterTransition.
                sharedViews?.let {
                    consignmentFragment.sharedElementEnterTransition =
                        ConsignmentListItemEnterTransition()
                    sharedViews.forEach { view -> addSharedElement(view, view.getTransitionName()) }
                }
                // The back-stack entry is what lets handleBack pop DETAIL and return to the list.
                addToBackStack("DETAIL")
                // The transaction is committed only while the state is not saved. currentScreen
                // becomes DETAIL in both cases.
                if (!supportFragmentManager.isStateSaved) {
                    commit()
                }
                trackActivityNavigationModel.currentScreen = DETAIL
            }
        }
    }

    override fun showMessage(message: String) {
        // Messages are dropped when the list has no view, as happens while the detail has replaced
        // it.
        if (trackListFragment.view != null) {
            trackListFragment.displayCategory(message)
        }
    }

    override fun onBackPressed() {
        // Stores a timestamp key before handing off to handleBack, where LIST falls through to the
        // default back behaviour.
        logger.setCustomKey("trackactivity.back.click", DateUtil().formatDate("yyyyMMdd_HHmmss_SSS", Date()))
        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy time is recorded after super.onDestroy, in the same yyyyMMdd_HHmmss_SSS
        // format as the back-press key.
        logger.setCustomKey("trackactivity.destroy", DateUtil().formatDate("yyyyMMdd_HHmmss_SSS", Date()))
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Tracks the overflow menu opening, then returns the default result unchanged.
        trackAction(
            R.string.analytics_button,
            R.string.ac_more
        )
        return super.onMenuOpened(featureId, menu)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent runs again so that a deep link reaching an existing instance is processed.
        // Values that were already cleared in the model are not replayed.
        handleIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Intent handling waits for onPostCreate, which runs after onCreate has finished.
        handleIntent()
    }

    companion object {
        const val defaultCode = 0x0
    }
}
