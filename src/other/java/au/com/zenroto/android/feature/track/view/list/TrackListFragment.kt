/*
 * Shows the user's tracked consignments in a child list fragment, filtered by a category dropdown.
 * Depending on whether the list has data and whether the user is logged in, it switches between
 * the list, an empty-state add prompt and a sign-up/log-in section. Consignments come from
 * trackManager. refreshOutageAndConsignments fetches from the network on every resume.
 * refreshFromCache reads the stored list and feeds updateConsignmentList, which goes through
 * trackListCategoryHelper to selectCategory and on to the child fragment. Item clicks and add
 * requests are published on consignmentSubject and stringIdSubject for other subscribers.
 * trackListViewFragment is only assigned in onViewCreated, so any method that reads it must run
 * after that.
 */
package au.com.zenroto.android.feature.track.view.list

import actions.DropDownClickListener
import actions.FragmentAction
import actions.UndoAction
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.ProviderFactory
import au.com.zenroto.android.feature.base.activity.helper.isDarkModeOn
import au.com.zenroto.android.feature.base.activity.navigation.openScreen
import au.com.zenroto.android.feature.base.activity.navigation.openScreenWithFlags
import au.com.zenroto.android.feature.base.view.TopProgressView
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.tooltip.APToolTipViewManager
import au.com.zenroto.android.feature.tooltip.APToolTipViewManager.ToolTipTypes
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.databinding.FragmentTrackListBinding
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySmartMessageModel
import au.com.zenroto.android.feature.track.helper.TrackListCategoryHelper
import au.com.zenroto.android.feature.track.injection.TrackListFragmentModule
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import callbacks.CameraMoveListener
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import toothpick.Scope
import toothpick.Toothpick
import transformers.LoadingTransformer

class TrackListFragment : BaseTrackFragment() {

    // Injection Fields
    @Inject
    lateinit var trackListCategoryHelper: TrackListCategoryHelper

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var apToolTipViewManager: APToolTipViewManager

    @Inject
    lateinit var sessionManager: ISessionManager

    /**
     * Lateinit and assigned in onViewCreated. Reading it earlier, including through the default
     * argument of updateTrackListViewVisibility, throws UninitializedPropertyAccessException.
     */
    lateinit var trackListViewFragment: TrackListViewFragment

    override val analyticsTrackRes = R.string.analytics_track_list

    override fun isAddArticleHost(): Boolean = true

    /**
     * Emits each consignment passed to onItemClick. A PublishSubject does not replay, so a
     * subscriber that attaches after a click never sees that click.
     */
    val consignmentSubject = PublishSubject.create<Consignment>()

    /**
     * Emits the analytics source string resource of every add request made through trackAddAction.
     * Subscribers can therefore tell which control asked for the add dialog.
     */
    val stringIdSubject = PublishSubject.create<Int>()

    /**
     * Null until the first item click. Each click replaces it with that click's views before
     * consignmentSubject emits, so subscribers read the views that match the emitted consignment.
     */
    var sharedViews: MutableList<View?>? = null

    /**
     * Assigned in onCreateView. Its lifetime is managed by the bindingLifecycle() delegate.
     */
    public var binding: FragmentTrackListBinding by bindingLifecycle()

    /**
     * Holds the most recent undo snackbar from dismissItem, so that onStop can reach it.
     */
    private var snackbar: Snackbar? = null

    /**
     * Stores the choice, updates the dropdown title and shows that category's consignments. Only
     * after the list is shown does it recompute which empty/list views are visible. The tooltip
     * check uses the helper's full consignmentList, not the filtered result. For example, with 3
     * consignments where none are in the selected category, the list is empty but the filter
     * tooltip still shows.
     */
    fun selectCategory(categoryName: String) {
        trackListCategoryHelper.selectedCategory = categoryName

        // Update Drop Down without notifying the title selected listener
        binding.dropDownList.selectTitle(categoryName)

        // Update Consignment List
        trackListViewFragment.display(trackListCategoryHelper.getConsignmentList(categoryName))
        updateTrackListViewVisibility()

        val type = ToolTipTypes.TOOLTIP_FILTER_TAB
        if (trackListCategoryHelper.consignmentList.isNotEmpty()) {
            apToolTipViewManager.showToolTip(binding.toolTip, type, R.string.filter_tooltip_text, 1, 7)
        } else {
            apToolTipViewManager.hideToolTip(binding.toolTip, type)
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        RxView.a(binding.parcelImage).subscribe {
            trackAction(
                R.string.analytics_track_list_background,
                R.string.analytics_add
            )
            trackAddAction(R.string.analytics_track_list_background)
        }
        RxView.a(binding.noItem).subscribe {
            trackAction(
                R.string.analytics_track_list_background,
                R.string.analytics_add
            )
            trackAddAction(R.string.analytics_track_list_background)
        }
        RxView.a(binding.addButton).subscribe {
            trackAction(
                R.string.analytics_track_list_fab,
                R.string.analytics_add
            )
            trackAddAction(R.string.analytics_track_list_fab)
        }
        RxView.a(binding.manageSection.buttonSignup).subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_sign_up_for_free)
            navigationHelper.openScreenWithFlags(
                AnalyticsUtil.appendSource(
                    context,
                    *integratedTrackRes
                )
            )
        }
        RxView.a(binding.manageSection.buttonLogin).subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_log_in)
            navigationHelper.openScreen(
                AnalyticsUtil.appendSource(
                    context,
                    *integratedTrackRes
                )
            )
        }
    }

    /**
     * Hides the mask, stops the swipe-refresh spinner and shows the outage message before starting
     * a network fetch under the top progress bar. The fetch is disposed at ON_STOP. Success goes
     * to FragmentAction(this, 0). Termination and errors both go to FragmentAction(this, 1).
     */
    private fun refreshOutageAndConsignments() {
        binding.viewMask.visibility = View.GONE
        trackListViewFragment.binding.swipeRefreshLayout.isRefreshing = false
        trackListViewFragment.showOutageMessage()

        val consignmentsObservable = trackManager.fetchConsignments().compose(defaultOptions(false))
        showTopProgressBar()
        val proxy = autoDisposable(
            consignmentsObservable
                .compose(LoadingTransformer(this))
                .doOnTerminate(FragmentAction(this, 1)),
            Lifecycle.Event.ON_STOP
        )
        val errorConsumer = genericErrorConsumer
        // errorAction is assigned before subscribe, so it is already in place when an error is
        // delivered.
        errorConsumer.errorAction = FragmentAction(this, 1)
        proxy.subscribe(FragmentAction(this, 0), errorConsumer)
    }

    /**
     * The list must be stored in the helper first, because getCategoryNameList and selectCategory
     * both read it. Re-selecting the previously selected category keeps the user's filter across
     * refreshes.
     */
    internal fun updateConsignmentList(consignments: List<Consignment>) {
        trackListCategoryHelper.consignmentList = consignments
        binding.dropDownList.setItemTitleList(trackListCategoryHelper.getCategoryNameList())
        selectCategory(trackListCategoryHelper.selectedCategory)
    }

    /**
     * Generates a no-argument overload for Java callers, with scrollToTop set to false.
     */
    @JvmOverloads
    internal fun refreshFromCache(scrollToTop: Boolean = false) {
        autoDisposable(
            trackManager.getAllConsignments()
                .compose(defaultOptions<List<Consignment>>(false))
                .onErrorReturn { emptyList() },
            Lifecycle.Event.ON_STOP
        ).subscribe(
            {
                updateConsignmentList(it)
                // Runs only when the caller passes scrollToTop as true. The calls from dismissItem
                // leave it false.
                if (scrollToTop)
                    trackListViewFragment.binding.list.v0(0)
            },
            RefreshFromCacheErrorLogger
        )
    }

    /**
     * Callers record their own action first. This method then publishes the source and records the
     * add-dialog prompt state under that same source.
     */
    private fun trackAddAction(textRes: Int) {
        stringIdSubject.onNext(textRes)
        trackState(textRes, R.string.analytics_prompt, R.string.analytics_track_list_add_dialog)
    }

    /**
     * A null consignment is ignored, so nothing is published and sharedViews keeps its previous
     * value.
     */
    override fun onItemClick(consignment: Consignment?, vararg sharedViews: View?) {
        if (consignment == null) return
        this.sharedViews = sharedViews.toMutableList()
        consignmentSubject.onNext(consignment)
    }

    /**
     * Opens the scope chain root, appScope, activity and installs a module for this fragment. That
     * module binds the fragment itself as ActionableTrackItemListener and gives each of the three
     * Epoxy model types its own ProviderFactory.
     */
    override fun getScope(): Scope {
        val scope: Scope =
            Toothpick.openScopes("rootscope", appScope, activity)
        scope.installModules(TrackListFragmentModule(this).apply {
            // Inside apply, this refers to the module, so the qualified this@TrackListFragment is
            // needed to bind the fragment.
            bind(ActionableTrackItemListener::class.java).toInstance(this@TrackListFragment)
            bind(EpoxyListGap::class.java).toProviderInstance(
                ProviderFactory(3)
            )
            bind(EpoxyListHeader::class.java).toProviderInstance(
                ProviderFactory(4)
            )
            bind(EpoxySmartMessageModel::class.java).toProviderInstance(
                ProviderFactory(5)
            )
        })
        return scope
    }

    /**
     * Offline consignments skip the delete analytics but are otherwise handled the same way. The
     * row is removed right away and the cache is re-read, while the delete operation is only
     * created here. onDismiss, which runs trackManager.dismiss(operation) and refreshes again, is
     * handed to UndoAction together with the snackbar callback.
     */
    override fun dismissItem(consignment: Consignment?, swipe: Boolean) {
        if (consignment == null) return

        if (consignment !is OfflineConsignment)
            trackAction(
                if (swipe) R.string.analytics_swipe
                else R.string.analytics_long_click, R.string.analytics_delete
            )

        val operation = trackManager.createDeleteOperation(consignment.id, null)

        //Fast update list
        trackListViewFragment.binding.list.removeConsignment(consignment)
        refreshFromCache()

        // Captured when the user deletes, not when the snackbar goes away. markAsDelivered
        // therefore receives the delete moment even though a LENGTH_LONG snackbar can stay up for
        // a while afterwards.
        val deleteTimeStamp = System.currentTimeMillis()
        val onDismiss: () -> Unit = {
            trackManager.dismiss(operation)
            refreshFromCache()
        }
        safeCallback {
            val callback = object : Snackbar.Callback() {
                // Ignores the dismissal event type. For any consignment with a non-null id it
                // calls markAsDelivered, routing success to CameraMoveListener and failure to
                // DeleteFailureConsumer. A null id makes no call.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    val deletedConsignment = consignment
                    val id = deletedConsignment.id
                    if (id != null) {
                        autoDisposable(
                            trackManager.markAsDelivered(id, deleteTimeStamp)
                                .compose(defaultOptions(false))
                        )
                            .subscribe(
                                CameraMoveListener(9, this@TrackListFragment, deletedConsignment),
                                DeleteFailureConsumer(this@TrackListFragment)
                            )
                    }
                }
            }
            snackbar = Snackbar.make(
                binding.root,
                getString(R.string.removed),
                Snackbar.LENGTH_LONG
            ).apply {
                setAction(context.getText(R.string.undo), UndoAction(this@TrackListFragment, callback, onDismiss))
                a(callback)
            }
            snackbar?.l()
        }
    }

    /**
     * setHasOptionsMenu is what makes the framework call onCreateOptionsMenu. Session events are
     * observed on the main thread because the handler changes view visibility, and that
     * subscription lives until ON_DESTROY.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Listen to session events
        autoDisposable(
            sessionManager.events.observeOn(AndroidSchedulers.mainThread()),
            Lifecycle.Event.ON_DESTROY
        ).subscribe { updateTrackListViewVisibility() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears whatever the menu already holds before inflating, so only this fragment's items
        // are shown.
        menu.clear()
        inflater.inflate(R.menu.track_list_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only menu_add is handled here. It records the menu as the source of the add request, and
     * every other id falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                trackAction(R.string.analytics_track_list_menu, R.string.analytics_add)
                trackAddAction(R.string.analytics_track_list_menu)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The network refresh runs on every resume. Single-consignment updates are converted with the
     * BUFFER strategy, so bursts are queued instead of dropped, and each update refreshes its row
     * in the child list.
     */
    override fun onResume() {
        super.onResume()
        refreshOutageAndConsignments()

        autoDisposable(
            trackManager.consignmentSubject.toFlowable(BackpressureStrategy.BUFFER)
                .compose(defaultOptions<Consignment>(false))
        ).subscribe(
            { trackListViewFragment.binding.list.updateConsignment(it) },
            OnResumeErrorLogger
        )
    }

    override fun onStart() {
        super.onStart()
        // Recomputes the visible section on every start, so a login state that changed while the
        // fragment was stopped is reflected.
        updateTrackListViewVisibility()
    }

    override fun onStop() {
        snackbar?.c(3)
        super.onStop()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.apply {
            statusBarColor =
                ResourcesCompat.getColor(resources, R.color.AP_Color_colorSurface, null)
        }

        // OR-ing the light-status-bar flag into the existing systemUiVisibility keeps any flags
        // that are already set.
        if (resources.getBoolean(R.bool.AP_StatusBar_Light)) {
            activity?.window?.apply {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or decorView.systemUiVisibility
            }
        }

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
        }

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            q(false)
            s(false)
            y()
        }

        setProgressBarContainer(view.findViewById<TopProgressView>(R.id.trackListProgressBar))
        // This non-null cast throws if the layout holds no fragment with this id. Every later use
        // of trackListViewFragment depends on this assignment.
        trackListViewFragment =
            childFragmentManager.findFragmentById(R.id.list) as TrackListViewFragment

        // true forces the non-empty layout. false recomputes emptiness from whether the list has
        // data. This subscription is not auto-disposed.
        trackListViewFragment.animationEndSubject
            .subscribe { isEnd ->
                if (isEnd) {
                    updateTrackListViewVisibility(false)
                } else {
                    updateTrackListViewVisibility()
                }
            }

        binding.dropDownList.apply {
            // A user's title selection records analytics twice, once as a dropdown action and once
            // through consignmentTracker, then applies the filter through selectCategory.
            setOnTitleSelectedListener { _, item ->
                trackAction(R.string.analytics_dropdown, R.string.analytics_track_list_select_filter)
                consignmentTracker.trackSelectFilter(item)
                selectCategory(item)
            }
        }

        // Showing a tooltip records analytics under the tooltip type's own analyticsRes.
        // Dismissing a tooltip does nothing.
        apToolTipViewManager.actionListener = object : APToolTipViewManager.OnToolTipActionListener {

            override fun onToolTipShown(type: ToolTipTypes) {
                trackAction(
                    type.analyticsRes,
                    R.string.analytics_close
                )
            }

            override fun onToolTipDismissed(type: ToolTipTypes) {
            }
        }

        binding.dropDownList.setOnClickListener(DropDownClickListener(this, 0))

        // After a 300 ms delay, runs the same FragmentAction(this, 0) that the network fetch uses
        // on success.
        autoDisposable(Completable.timer(300, TimeUnit.MILLISECONDS).compose(defaultOptions(false)))
            .subscribe(FragmentAction(this, 0))

    }

    /**
     * The default argument is evaluated at each call, so it reads the child list's data state at
     * that moment. Empty and logged in: the add button and the empty-parcel text are shown and the
     * manage section is hidden. Empty and logged out: the reverse. Non-empty: the add button and
     * empty-parcel text keep whatever visibility they already had.
     */
    private fun updateTrackListViewVisibility(
        isEmpty: Boolean = !trackListViewFragment.binding.list.hasData()
    ) {
        safeCallback {
            if (isEmpty) {
                binding.noItem.visibility = View.VISIBLE
                binding.addButton.visibility =
                    if (credentialStore.isLoggedIn()) View.VISIBLE else View.GONE
                binding.list.visibility = View.GONE
                binding.manageSection.root.visibility =
                    if (credentialStore.isLoggedIn()) View.GONE else View.VISIBLE
                binding.noParcelText.visibility =
                    if (credentialStore.isLoggedIn()) View.VISIBLE else View.GONE
            } else {
                binding.noItem.visibility = View.GONE
                binding.manageSection.root.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }
    }

    override fun getLeprechaun() = binding.leprechaun

    /**
     * Builds three status values for dark mode, notifications and touch exploration. Both the keys
     * and the values come from getString, so they are localized strings. They are sent as data for
     * sourceTrack along with integratedTrackRes.
     */
    override fun trackState() {
        val darkModeStatus =
            getString(if (resources.isDarkModeOn()) R.string.analytics_on else R.string.analytics_off)
        val pushNotificationStatus =
            getString(if (notificationManagerCompat.a()) R.string.analytics_yes else R.string.analytics_no)
        val screenReaderStatus =
            getString(if (accessibilityManager.isTouchExplorationEnabled) R.string.analytics_yes else R.string.analytics_no)
        val data = mapOf(
            getString(R.string.analytics_dark_mode_status) to darkModeStatus,
            getString(R.string.analytics_push_notification_status) to pushNotificationStatus,
            getString(R.string.analytics_screen_reader_status) to screenReaderStatus
        )
        analyticsManager.trackStateWithData(sourceTrack, data, *integratedTrackRes)
    }
}
