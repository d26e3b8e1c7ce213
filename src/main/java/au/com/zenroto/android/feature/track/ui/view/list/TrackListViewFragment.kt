/*
 * Shows the tracking list as a fragment. It inflates the view binding and wires a vertical
 * RecyclerView to the injected Epoxy controller's adapter, with swipe-to-refresh, a swipe touch
 * helper and a custom item animator. It also forwards session events for as long as the view
 * lives. Most reactions, from animation callbacks, model builds, layout passes and session events,
 * are wrapped in small action objects and handed to safeCallback rather than run inline. Smart
 * message and outage banner clicks send analytics, then open a browser or call the delegate's
 * annotated methods by reflection, and dismissals delete the message in the background while
 * hiding it at once.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compose.ui.ActionRunner as ComposeActionRunner
import app.dispatch.TaskRunnable
import app.error.ActionRunner as ErrorActionRunner
import pager.RecyclerViewTask
import app.rx2.CallbackDispatcher
import app.track.ScrollAnimationAction
import app.track.TrackFooterVisibilityAction
import app.track.TrackListViewAction
import app.track.ViewAction
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.base.helper.ui.RemoteTheme
import au.com.zenroto.android.feature.base.helper.ui.remoteThemeMap
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.smartmessage.data.service.SmartMessageService
import au.com.zenroto.android.feature.smartmessage.model.SmartMessageAction
import au.com.zenroto.android.feature.smartmessage.model.deleteAndDismissOnAction
import au.com.zenroto.android.feature.smartmessage.model.formatForBroadcastMessageAnalytics
import au.com.zenroto.android.feature.smartmessage.model.formatForSmartMessageAnalytics
import au.com.zenroto.android.feature.smartmessage.model.isActionAuthenticated
import au.com.zenroto.android.feature.smartmessage.model.isActionCancellable
import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.animation.TrackListItemAnimator
import au.com.zenroto.android.feature.track.ui.databinding.ViewTrackListBinding
import au.com.zenroto.android.feature.track.ui.epoxy.controller.TrackListController
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.ui.epoxy.model.OutageMessage
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTracker
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.random.Random
import timber.log.Timber

/**
 * Fragment holds the list of cards
 */
class TrackListViewFragment : KBaseFragment(),
    SmartMessageItemView.SmartMessageViewListener,
    EpoxyListHeader.OutageMessageListener {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var consignmentTracker: ConsignmentTracker

    @Inject
    lateinit var darkModeSharePreference: DarkModeSharePreference

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var smartMessageDelegateManager: SmartMessageDelegateManager

    @Inject
    lateinit var smartMessageManager: SmartMessageManager

    @Inject
    lateinit var trackListController: TrackListController

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var logger: ILogger

    /**
     * Set in onViewCreated; reading it before then throws, as with any lateinit property.
     */
    lateinit var trackListLayoutManager: LinearLayoutManager
    /**
     * Starts true and is cleared after the first tracked outage banner, so this fragment instance
     * tracks a banner view at most once.
     */
    var outageMessageEligible = true

    /**
     * Holds the session event subscription from onViewCreated so onDestroyView can dispose it.
     */
    private var sessionEventsDisposable: Disposable? = null

    var adapter: TrackListFooterRunnable? = null
        /**
         * A PublishSubject passes on only the values emitted after a subscriber joins; earlier
         * emissions are not replayed.
         */
        val visibilitySubject = PublishSubject.create<Boolean>()
        val footerAnimationCallback = TrackListViewAction(
                2,
                this
        )

    /**
     * Assigned in onCreateView; onViewCreated and FooterDisplayConsumer read views through it.
     */
    var binding: ViewTrackListBinding by bindingLifecycle()


    /**
     * Returning true for every event routes the whole gesture to this listener's empty
     * onTouchEvent, so the list's children get no touches while it is attached.
     */
    class TouchInterceptListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }
    /**
     * Same all-intercepting behaviour as TouchInterceptListener; ScrollListener detaches it once
     * scrolling goes idle.
     */
    class ScrollTouchListener : RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Bridges item animator callbacks back to the fragment, keeping its own intercepting touch
     * listener and the finish action it is given.
     */
    class AfterItemAnimationListener(
                    val fragment: TrackListViewFragment,
                    val finishCallback: TrackListViewAction
    ) : TrackListItemAnimator.TrackListAnimatorListener() {

        val touchListener = TouchInterceptListener()


        /**
         * Hands the fragment and this listener to safeCallback instead of acting directly.
         */
        override fun onAnimationStart(animation: Animator) {
            fragment.safeCallback(ErrorActionRunner(9, fragment, this))
        }

        /**
         * Passes the finish action received at construction on through safeCallback when the item
         * animation ends.
         */
        override fun onAnimationEnd(animation: Animator) {
            fragment.safeCallback(ComposeActionRunner(finishCallback, fragment, this, 3))
        }

        fun notifyAnimationProgress(from: Float, to: Boolean) {
            // The arguments go into the action in the order to, from.
            fragment.safeCallback(TrackFooterVisibilityAction(to, from, fragment))
        }

        companion object {
            const val INITIAL_STATE = 0

        }
    }

    /**
     * Runs when the footer is shown: a non-animatable illustration is skipped by the safe cast,
     * but the falling icons still run.
     */
    internal class FooterDisplayConsumer(val fragment: TrackListViewFragment) : Consumer<Unit> {
        override fun accept(t: Unit) {
            (fragment.binding.footer.illustration.drawable as? Animatable)?.start()
            fragment.animateFallingIcons()
        }
    }
    /**
     * Fires a single action after the next Epoxy model build and then unregisters itself, so later
     * builds do not trigger it again.
     */
    class ModelBuildFinishedListener(val fragment: TrackListViewFragment) : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            fragment.safeCallback(TrackListViewAction(
                    1,
                    fragment
            ))
            fragment.trackListController.adapter.removeModelBuildListener(this)
        }
    }

    /**
     * Once the list settles to idle, it removes both the supplied touch listener and itself, so
     * any touch blocking tied to the scroll ends with it, then lets the controller play or skip
     * the smart message animation.
     */
    class ScrollListener(
                    val touchListener: ScrollTouchListener,
                    val fragment: TrackListViewFragment) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnItemTouchListener(touchListener)
                recyclerView.removeOnScrollListener(this)
                fragment.trackListController.playOrSkipSmartMessageAnimation(false)
            }
        }
    }

    /**
     * A global layout listener that dispatches a scroll animation action for its item position; it
     * does not unregister itself here.
     */
    class OnAnimateLayoutListener(
                    val position: Int,
                    val fragment: TrackListViewFragment) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Position 0 dispatches nothing.
            if (position == 0) {
                return
            }
            fragment.safeCallback(ScrollAnimationAction(fragment, position, this))
        }
    }


    /**
     * Wraps the removed position in a ViewAction for safeCallback.
     */
    override fun onSmartMessageRemoved(position: Int) {
        safeCallback(ViewAction(position,
                0,
                this
        ))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attach leaves adding the root to the container to the fragment
        // framework.
        binding = ViewTrackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, a list action is dispatched through safeCallback.
        safeCallback(TrackListViewAction(
                1,
                this
        ))
    }

    override fun bindViews() {
        super.bindViews()
        // The refresh listener is only set when the fragment has a view.
        view?.let {
            binding.swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(
                    this,
                    11
            ))
        }
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.brand_primary, null))
        trackListController.smartMessageListener = this
        trackListController.outageMessageListener = this

        // Vertical and not reversed, so the first item sits at the top.
        trackListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = trackListLayoutManager
        // Attaches swipe and drag handling for the list through TrackListTouchCallback.
        ItemTouchHelper(TrackListTouchCallback(
                4
        )).attachToRecyclerView(binding.recyclerView)
        // The animator's listener gets the fragment and a finish action, and a task bound to this
        // RecyclerView.
        binding.recyclerView.itemAnimator = TrackListItemAnimator(
                                                        AfterItemAnimationListener(
                                                                            this,
                                                                            TrackListViewAction(0, this)),
                                                        RecyclerViewTask(
                                                                            binding.recyclerView,
                                                                            10
                                                        ))

        // Set after the layout manager and animator so the first layout already uses them.
        binding.recyclerView.adapter = trackListController.adapter

        // Every session event is wrapped with the fragment into an action for safeCallback; the
        // subscription lasts until onDestroyView.
        sessionEventsDisposable = sessionManager.events
                .subscribe(object : Consumer<ISessionManager.Event> {
                    override fun accept(t: ISessionManager.Event) {
                        safeCallback(ErrorActionRunner(
                                10,
                                t,
                                this@TrackListViewFragment
                        ))
                    }
                })
    }

    override fun onDestroyView() {
        // Disposed before super so no session event reaches a view that is being torn down;
        // clearing the field makes a second call do nothing.
        sessionEventsDisposable?.dispose()
        sessionEventsDisposable = null
        super.onDestroyView()
    }


    override fun showOutageMessage(msg: OutageMessage) {
        // Both conditions must hold. Given two supported banners in a row, only the first is
        // tracked, because the flag is cleared below.
        if (msg.isSupported() && outageMessageEligible) {
            analyticsManager.trackStateNamesWithData(
                    mapOf(
                            getString(R.string.tracking_analytics_banner) to msg.message
                    ) as Map<String, Any>,
                    getString(R.string.tracking_analytics_details_key)
            )
            outageMessageEligible = false
        }
    }

    fun animateFallingIcons() {
        // Only the XMAS theme yields icons. Any other season, or one missing from the map, gives
        // an empty array, and then no views are added.
        val animIcons = when (remoteThemeMap[appConfigManager.getConfig()?.season]) {
            RemoteTheme.XMAS -> intArrayOf(R.drawable.ic_snowflake_blue,
                    R.drawable.ic_snowflake_white,
                    R.drawable.ic_present,
                    R.drawable.ic_light)
            else -> intArrayOf()
        }
        context?.let { context ->
            if (animIcons.isNotEmpty()) {
                logger.recordException(Exception("someone saw the animation"))
            }
            // Requires the activity to hold fl_activityContainer; the !! throws otherwise. This
            // lookup runs even when the icon list is empty.
            val viewTree = activity?.findViewById<FrameLayout>(R.id.fl_activityContainer)!!
            if (animIcons.isNotEmpty()) {
                val iconDimens = context.resources.getDimensionPixelOffset(R.dimen.space_double)
                // Adds 24 icon views, each with its own random icon, start position, spin and
                // timing.
                for (index in 0 until 24) {
                    val icon = animIcons.random()
                    val iconView = ImageView(context)
                    iconView.layoutParams = FrameLayout.LayoutParams(iconDimens, iconDimens).apply {
                        // A negative top margin of one icon size places each icon just above the
                        // container's top edge.
                        topMargin = -iconDimens
                        // The upper bound is exclusive. With iconDimens 32 and a width of 1080,
                        // marginStart falls in 16 to 1047. If the width is no more than 1.5 icon
                        // sizes, nextInt throws.
                        marginStart = Random.nextInt(iconDimens / 2, context.resources.displayMetrics.widthPixels - iconDimens)
                    }
                    iconView.setImageResource(icon)
                    // Spins between 1080 and 3599 degrees, that is three to ten turns.
                    iconView.animate()
                            .setStartDelay(Random.nextLong(100L, 1200L))
                            .rotation(Random.nextInt(1080, 3600).toFloat())
                            .setDuration(Random.nextInt(3080, 4600).toLong())
                    // animate() returns the view's single animator, and both chains are set before
                    // the next frame starts it. So this chain's start delay, duration and bounce
                    // interpolator also govern the rotation.
                    iconView.animate()
                            .setStartDelay(Random.nextLong(50L, 600L))
                            .withEndAction(TaskRunnable(15, viewTree, iconView))
                            .translationY(context.resources.displayMetrics.heightPixels.toFloat() - (iconDimens * 2))
                            .setInterpolator(BounceInterpolator())
                            .setDuration(Random.nextInt(3080, 4600).toLong())
                    // Every icon is added to the activity container rather than to this fragment's
                    // own views.
                    viewTree.addView(iconView)
                }
            }
        }
    }

    override fun doOutageMessageAction(msg: OutageMessage) {
        // The tap is tracked before the URL check, so a banner without a URL is still counted.
        analyticsManager.trackActionNamesWithData(
                mapOf(
                        getString(R.string.tracking_analytics_track_id) to getString(R.string.tracking_analytics_id),
                        getString(R.string.tracking_analytics_banner) to msg.message
                ) as Map<String, Any>,
                getString(R.string.tracking_analytics_app_id),
                getString(R.string.tracking_analytics_details_key)
        )

        // A browser opens only when the message has a URL and the fragment is attached to a
        // context.
        msg.url?.let { url ->
            context?.let {
                val config = webBrowserLauncher.WebBrowserConfig()
                config.baseUrl = url
                config.track = R.string.tracking_analytics_details_key
                config.menuTitle = getString(R.string.tracking_analytics_id)
                config.launch(it)

            }
        }
    }

    override fun onActionClicked(smartMessage: SmartMessage, isPrimaryAction: Boolean) {
        // The primary or secondary URL is chosen by which button was pressed; either may be null.
        val actionUrl = if (isPrimaryAction) {
            smartMessage.primaryActionUrl
        } else {
            smartMessage.secondaryActionUrl
        }

        val messageData = mapOf(
                getString(R.string.tracking_analytics_track_id) to smartMessage.messageType
        )
        // The http check here ignores case. A null URL takes the else branch, so the detail value
        // passed is null.
        if (actionUrl?.startsWith("http", true) == true) {
            analyticsManager
                    .trackActionNamesWithData(messageData as Map<String, Any>,
                            getString(R.string.tracking_analytics_app_id),
                            smartMessage.messageType?.formatForBroadcastMessageAnalytics(isPrimaryAction)
                    )
        } else {
            analyticsManager
                    .trackActionNamesWithData(messageData as Map<String, Any>,
                            getString(R.string.tracking_analytics_app_id),
                            actionUrl?.formatForSmartMessageAnalytics()
                    )
        }

        // Invokes the first delegate method whose SmartMessageAction matches the url,
        // otherwise the one marked ACTION_DEFAULT
        actionUrl?.let {
            // Both flags are read for the pressed action and used only when the URL-link handler
            // is called with them.
            val authenticated = smartMessage.isActionAuthenticated(isPrimaryAction)
            val cancellable = smartMessage.isActionCancellable(isPrimaryAction)
            val smartMessageDelegate = smartMessageDelegateManager.smartMessageDelegate
            if (!actionUrl.isBlank()) {
                var defaultFunction: Method? = null
                // javaClass.methods lists every public method, inherited ones included, and in no
                // fixed order. The first match found therefore depends on that order.
                smartMessageDelegate.javaClass.methods
                        .forEach { method ->
                            method.annotations.forEach { annotation ->
                                (annotation as? SmartMessageAction)?.values
                                        ?.forEach { value ->
                                            if (value.equals(actionUrl, ignoreCase = true)) {
                                                // An exact, case-insensitive match calls the method
                                                // with no arguments. return@let leaves only this let
                                                // block, so the default is skipped but the deletion
                                                // check below still runs. Exceptions here are not
                                                // caught.
                                                method.invoke(smartMessageDelegate)
                                                return@let
                                            } else if (actionUrl.startsWith("http") && value.equals("zenroto://broadcastMessage.urlLink", ignoreCase = true)) {
                                                method.invoke(smartMessageDelegate, actionUrl, authenticated, cancellable)
                                                return@let
                                            } else if (value.equals("ACTION_DEFAULT", ignoreCase = true)) {
                                                // Only remembered. If several methods carry
                                                // ACTION_DEFAULT, the last one seen wins.
                                                defaultFunction = method
                                            }
                                        }
                            }
                        }
                // Runs only if no match returned earlier. Any exception, including an argument
                // mismatch, is logged instead of thrown.
                defaultFunction?.let { method ->
                    try {
                        method.invoke(smartMessageDelegate, actionUrl)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

        // Deletion goes through onLinkClicked with isPrimaryAction false, so no dismiss analytics
        // event is sent for it.
        if (smartMessage.deleteAndDismissOnAction(isPrimaryAction)) {
            Timber.d("deleting smart message")
            onLinkClicked(title = smartMessage.messageType, messageId = smartMessage.messageId, isPrimaryAction = false)
        }
    }

    override fun onLinkClicked(title: String?, messageId: String?, isPrimaryAction: Boolean) {
        // Only a primary dismissal is tracked, with a fallback label when the title is null.
        if (isPrimaryAction) {
            analyticsManager.trackNamedAction(
                    title ?: "SM type not found",
                    R.string.tracking_analytics_app_id,
                    R.string.tracking_analytics_id_dismiss
            )
        }
        // Without a message id an already-completed Completable stands in, so the message is only
        // hidden.
        val disposable = if (messageId != null) {
            // The cast throws ClassCastException if the lazy service holds any other type.
            val smartMessageService = (smartMessageManager.serviceLazy.value as SmartMessageService)
            smartMessageService.deleteSmartMessage(messageId)
        } else {
            Completable.complete()
        }
        // The delete runs on the computation scheduler and its errors are only logged. The result
        // is not awaited.
        disposable.subscribeOn(Schedulers.computation()).autoDisposable()
                .subscribe({}, { Timber.e(it) })
        // Hides the message right away, whether or not the delete has finished or succeeded.
        trackListController.hideSmartMessage()
    }
}
