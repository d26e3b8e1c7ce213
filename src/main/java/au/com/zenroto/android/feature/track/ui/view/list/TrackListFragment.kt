/*
 * Shows the user's tracked consignments in a child TrackListViewFragment, filtered by a category
 * dropdown, with an empty state, a sign-up banner and delete-with-undo. Lists are fetched from
 * trackManager by refreshList or refreshFromCache and passed to displayConsignments. That method
 * stores them in trackListCategoryHelper, and displayCategory then pushes the filtered list to the
 * child's controller and updates the empty state and filter tooltip. Item clicks and add actions
 * are emitted on the public subjects for subscribers elsewhere. trackListViewFragment is only
 * assigned in onViewCreated, so every path that reads it needs the view to exist first.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.activity.helper.isDarkModeOn
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import app.track.TrackListCallback
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentTrackListBinding
import au.com.zenroto.android.feature.track.ui.di.TrackListFragmentModule
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap_
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader_
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel_
import au.com.zenroto.android.feature.track.ui.epoxy.model.OutageMessage
import au.com.zenroto.android.feature.track.ui.helper.TrackListCategoryHelper
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmOverloads
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick
import java.util.concurrent.TimeUnit

class TrackListFragment : BaseTrackFragment() {
    companion object {
        /**
         * Shows the empty-state layout exactly when the child controller reports no data. It reads
         * the lateinit trackListViewFragment, so it throws if called before onViewCreated assigns
         * it. Only the visibility write is wrapped in safeCallback.
         */
        fun updateEmptyState(trackListFragment: TrackListFragment) {
            val isEmpty = !trackListFragment.trackListViewFragment.trackListController.hasData()
            trackListFragment.safeCallback {
                trackListFragment.binding.emptyStateLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Backed by bindingLifecycle() and assigned in onCreateView, so it is only usable while the
     * fragment has a view.
     */
    internal var binding: FragmentTrackListBinding by bindingLifecycle()

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var apToolTipViewManager: APToolTipViewManager

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var trackListCategoryHelper: TrackListCategoryHelper

    /**
     * Holds the latest delete-undo snackbar so onStop can dismiss it.
     */
    var snackbar: Snackbar? = null
    lateinit var trackListViewFragment: TrackListViewFragment
    /**
     * Emits one consignment per item click with a non-null consignment, after sharedViews has been
     * set for that click.
     */
    val consignmentSubject: PublishSubject<Consignment> = PublishSubject.create<Consignment>()
    /**
     * Emits the analytics string resource id of the chosen add action; the same id is also used as
     * the tracked state.
     */
    val actionSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * Views from the most recent item click, replaced on every click.
     */
    var sharedViews: ArrayList<View>? = null


    override fun getLeprechaunView(): LeprechaunView? = binding.leprechaunView
    override fun isAddArticleHost(): Boolean = true

    /**
     * Records the category as selected, syncs the dropdown to it, then shows that category's
     * consignments.
     */
    fun displayCategory(categoryName: String) {
        trackListCategoryHelper.selectedCategory = categoryName

        binding.categoryDropDown.let {
            // Temporarily remove the listener to avoid unwanted triggering
            val tempSelectedListener = it.titleSelectedListener
            // setSelection would otherwise fire the title listener, which calls displayCategory
            // again for the same name.
            it.titleSelectedListener = null

            // A name missing from the adapter gives INVALID_POSITION, so the dropdown keeps its
            // current selection while the list still switches.
            val itemPosition = it.adapter?.getPosition(categoryName) ?: AdapterView.INVALID_POSITION
            if (itemPosition != AdapterView.INVALID_POSITION) it.setSelection(itemPosition)
            it.titleSelectedListener = tempSelectedListener
        }

        trackListViewFragment.trackListController.updateConsignments(trackListCategoryHelper.getConsignmentList(categoryName))
        updateEmptyState(this)

        // This check uses the no-argument getConsignmentList rather than the category-filtered
        // list used above, so the tooltip can show while the chosen category is empty.
        if(!trackListCategoryHelper.getConsignmentList().isEmpty()) {
            apToolTipViewManager.showToolTip(binding.filterToolTip, APToolTipViewManager.ToolTipTypes.TOOLTIP_FILTER_TAB)
        } else {
            apToolTipViewManager.hideToolTip(binding.filterToolTip, APToolTipViewManager.ToolTipTypes.TOOLTIP_FILTER_TAB)
        }
    }

    /**
     * Clears both loading indicators before fetching, applies any configured outage message, then
     * observes all consignments until stop. Every emission is redrawn through displayConsignments.
     */
    fun refreshList() {
        binding.loadingOverlay.visibility = View.GONE
        trackListViewFragment.binding.swipeRefreshLayout.isRefreshing = false

        // If the config or its outage message is null, the controller's outage message is left
        // unchanged.
        trackListViewFragment.appConfigManager.getConfig()?.outageMessage?.let {
            trackListViewFragment.trackListController.updateOutageMessage(
                OutageMessage(it.messageType, it.title, it.primaryActionUrl)
            )
        }

        val consignments = trackManager.observeAll()
            .compose(defaultOptions(false))
        // Shown just before subscribing and dismissed in doFinally, so it hides on completion,
        // error or disposal at ON_STOP.
        showTopProgressBar()
        consignments
            .compose { upstream: Observable<List<Consignment>> -> upstream.doFinally { dismissTopProgressBar() } }
            .doOnTerminate { binding.loadingOverlay.visibility = View.GONE }
            .autoDisposable(Lifecycle.Event.ON_STOP)
            .subscribe({
                displayConsignments(it)
            }, genericErrorConsumer, TrackListCallback(this, 0))
    }

    /**
     * Order matters: the helper must hold the new list before it can build category names.
     * Re-applying the stored selectedCategory keeps the user's filter across refreshes.
     */
    internal fun displayConsignments(list: List<Consignment>) {
        trackListCategoryHelper.setConsignmentList(list)
        binding.categoryDropDown.setItemTitleList(trackListCategoryHelper.getCategoryNameList())
        displayCategory(trackListCategoryHelper.selectedCategory)
    }

    /**
     * JvmOverloads adds a no-argument overload for Java callers.
     */
    @JvmOverloads
    fun refreshFromCache(scrollToTop: Boolean = false) {
        // Reads the cached consignments once. A failed read is turned into an empty list, so the
        // screen is redrawn empty instead of reaching the error branch.
        trackManager.getAllConsignments()
            .compose(defaultOptions(false))
            .onErrorReturnItem(listOf())
            .autoDisposable(Lifecycle.Event.ON_STOP).subscribe({
                displayConsignments(it)
                // Scrolls only after the new list has been handed to the controller.
                if (scrollToTop) trackListViewFragment.binding.recyclerView.scrollToPosition(0)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Wires the empty state, add button and banner clicks. The empty-state animation and layout
     * both report the barcode action, and the add button reports the manual action.
     */
    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        binding.emptyStateAnimation.clicks().subscribe {
            trackAction(R.string.analytics_track_list_add_barcode, R.string.analytics_add)
            onActionClicked(R.string.analytics_track_list_add_barcode)
        }
        binding.emptyStateLayout.clicks().subscribe {
            trackAction(R.string.analytics_track_list_add_barcode, R.string.analytics_add)
            onActionClicked(R.string.analytics_track_list_add_barcode)
        }
        binding.addButton.clicks().subscribe {
            trackAction(R.string.analytics_track_list_add_manual, R.string.analytics_add)
            onActionClicked(R.string.analytics_track_list_add_manual)
        }
        binding.signUpBanner.signUpButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_sign_up_banner)
            // Sign-up and log-in both pass analytics state built from this screen's
            // integratedTrackRes.
            navigationHelper.gotoSignUp(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
        }
        binding.signUpBanner.logInButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_login)
            navigationHelper.gotoLogin(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
        }
    }

    /**
     * Publishes the action for subscribers and records it as a quick-action state.
     */
    private fun onActionClicked(@StringRes action: Int) {
        actionSubject.onNext(action)
        trackState(action, R.string.analytics_quick_actions, R.string.analytics_track_list_action)
    }

    /**
     * Enables the options menu and recomputes the empty state on the main thread for every session
     * event until ON_DESTROY.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        sessionManager.events
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    updateEmptyState(this)
                }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu so that only menu_track_list's items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_track_list, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuAdd -> {
                trackAction(R.string.analytics_track_list_add_menu, R.string.analytics_add)
                onActionClicked(R.string.analytics_track_list_add_menu)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Refreshes the whole list, then forwards each single-consignment update to the controller.
     * Updates are buffered if they arrive faster than they are handled.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
        trackManager.consignmentUpdates
            .compose(defaultOptions(false))
            .toFlowable(BackpressureStrategy.BUFFER)
            .autoDisposable()
            .subscribe({ trackListViewFragment.trackListController.updateConsignment(it) }, { Timber.e(it) })
    }

    override fun onStart() {
        super.onStart()
        updateEmptyState(this)
    }

    override fun onStop() {
        // Dismissing runs the snackbar callback's onDismissed, which confirms a pending removal
        // before the fragment stops.
        snackbar?.dismiss()
        super.onStop()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the status bar color, hides the action bar and connects the child list, dropdown
        // and tooltip callbacks.
        super.onViewCreated(view, savedInstanceState)
        // Handle setting status bar colors and also light or dark status bar text color
        activity?.window?.let {
            it.statusBarColor = resources.getColor(R.color.AP_Color_Status_Bar, null)
            if (resources.getBoolean(R.bool.is_light_system_status_bar)) {
                // ORs in the light-status-bar flag so the other system UI flags already set are
                // kept.
                var flags = it.decorView.systemUiVisibility
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                it.decorView.systemUiVisibility = flags
            }
        }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            hide()
        }

        setProgressBarContainer(view.findViewById(R.id.topProgress))

        // The cast throws if the container holds any other fragment type.
        trackListViewFragment = childFragmentManager.findFragmentById(R.id.trackListFragmentContainer) as TrackListViewFragment

        // true hides the empty state outright; false recomputes it from the controller's data.
        trackListViewFragment.visibilitySubject.subscribe {
            if (it) safeCallback { binding.emptyStateLayout.visibility = View.GONE }
            else updateEmptyState(this)
        }
        binding.categoryDropDown.setOnTitleSelectedListener { _, title -> displayCategory(title) }

        apToolTipViewManager.apToolTipCallBack = object : APToolTipViewManager.APToolTipCallBack {
            override fun onTooltipDismiss(toolTipType: APToolTipViewManager.ToolTipTypes) {
                trackAction(R.string.analytics_coach_mark, R.string.analytics_close)
            }
        }

        binding.categoryDropDown.setOnClickListener {
            trackAction(R.string.track_category_filter, R.string.action_open)
        }

        // This delayed refresh runs on top of the one started in onResume, so a fresh view can
        // request consignments twice. It ends when the list stops, before its view can go.
        Completable.timer(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(defaultOptions<Any>(false))
                .autoDisposable(Lifecycle.Event.ON_STOP)
                .subscribe { refreshList() }
    }

    /**
     * Each read opens the root, app and activity scope chain and installs a fresh module. That
     * module binds this fragment as the ActionableTrackItemListener and binds providers that
     * create a new Epoxy model for each injection.
     */
    override val scope: Scope
        get() {
        val trackListFragmentScope =  Toothpick.openScopes("rootscope", appScope, activity)
        val trackListModule = TrackListFragmentModule(this).apply {
            bind(ActionableTrackItemListener::class.java).toInstance(this@TrackListFragment)
            bind(EpoxyListGap::class.java).toProviderInstance(Provider { EpoxyListGap_() })
            bind(EpoxyListHeader::class.java).toProviderInstance(Provider { EpoxyListHeader_() })
            bind(EpoxySmartMessageModel::class.java).toProviderInstance(Provider { EpoxySmartMessageModel_() })
        }

        trackListFragmentScope.installModules(trackListModule)
        return trackListFragmentScope
    }

    override val analyticsTrackRes: Int = R.string.analytics_track_list

    /**
     * Reports three flags with this screen's state: dark mode on or off, notifications enabled yes
     * or no, and touch exploration as the screen reader, yes or no.
     */
    override fun trackState() {
        val darkModeStateString = getString(if (resources.isDarkModeOn()) R.string.analytics_on else R.string.analytics_off)
        val notificationStateString = getString(if (notificationManagerCompat.areNotificationsEnabled()) R.string.analytics_yes else R.string.analytics_no)
        val talkbackStateString = getString(if (accessibilityManager.isTouchExplorationEnabled) R.string.analytics_yes else R.string.analytics_no)
        val darkModeStateKey = getString(R.string.analytics_dark_mode)
        val notificationStateKey = getString(R.string.analytics_receive_notifications)
        val talkbackStateKey = getString(R.string.analytics_screen_reader)
        analyticsManager.trackNamedStateWithData(
            sourceTrack,
            mapOf(
                darkModeStateKey to darkModeStateString,
                notificationStateKey to notificationStateString,
                talkbackStateKey to talkbackStateString),
            *integratedTrackRes
        )
    }

    /**
     * A null consignment is ignored; null shared views are dropped before storing.
     */
    override fun onItemClicked(consignment: Consignment?, vararg sharedViews: View?) {
        if (consignment == null) return
        this.sharedViews = ArrayList(sharedViews.filterNotNull())
        consignmentSubject.onNext(consignment)
    }

    /**
     * Deletes a consignment with undo. Analytics are skipped for OfflineConsignment; otherwise
     * success picks the successful-delete event and failure the manage-delete event.
     */
    override fun onItemChecked(consignment: Consignment?, success: Boolean) {
        if (consignment == null) return
        if (consignment !is OfflineConsignment) {
            trackAction(when (success) {
                true -> R.string.analytics_successful_delete
                else -> R.string.analytics_manage_delete
            }, R.string.analytics_delivery)
        }

        // The returned operation is kept so the snackbar can undo it and so the dismissal handler
        // can check operation.undone.
        val operation = trackManager.removeConsignment(null, consignment.id)
        // The row is removed at once, before the server confirms; refreshFromCache then redraws
        // from the cache.
        trackListViewFragment.trackListController.removeConsignment(consignment)
        refreshFromCache()
        // Captured at delete time, not at dismissal, and sent with the confirmation.
        val timeStamp = System.currentTimeMillis()
        safeCallback {
            // For example, if the user taps undo, the removal is reverted and the cache reloaded.
            // The snackbar still dismisses and sends confirmRemoval, but the success branch then
            // sees undone and leaves the row.
            snackbar = Snackbar.make(binding.root, R.string.track_list_article_deleted, Snackbar.LENGTH_LONG)
                .setAction(R.string.track_task_undo) {
                    operation.undo()
                    refreshFromCache()
                }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // A consignment with a null id skips confirmation entirely.
                        consignment.id?.let {
                            trackManager.confirmRemoval(timeStamp, it)
                                .compose(defaultOptions<Any>(false))
                                .autoDisposable()
                                .subscribe({
                                    // An undone removal keeps its row.
                                    if (!operation.undone) {
                                        trackListViewFragment.trackListController.removeConsignment(consignment)
                                    }
                                }, { error ->
                                    trackState(R.string.analytics_delivery, R.string.analytics_help_failed_redirect)
                                    // On failure the row stays as the last cache refresh left it,
                                    // and the error is logged.
                                    Timber.e(error)
                                })
                        }
                    }
                })
            snackbar?.show()
        }
    }
}
