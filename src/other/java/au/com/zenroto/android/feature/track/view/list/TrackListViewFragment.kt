/*
 * Shows the tracking list in a RecyclerView fed by an Epoxy controller, and handles
 * pull-to-refresh, smart message actions and dismissal, outage message analytics and a footer
 * illustration. The footer is either a model appended to the list or a fixed overlay view, chosen
 * by whether every item fits on screen. Any footer change goes through DisplayFooterIllustration,
 * which cancels the runnable still waiting and posts a new one, so the triggers from onStart,
 * model builds and animation ends collapse into one update after layout. While the custom item
 * animator runs, touches are blocked and the footer is moved as the animated item crosses the
 * overlay's top edge. On logout the smart message cache is cleared and the message hidden.
 */
package au.com.zenroto.android.feature.track.view.list

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.ui.RemoteTheme
import au.com.zenroto.android.feature.base.helper.ui.getRemoteThemeMap
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager
import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView
import au.com.zenroto.android.feature.smartmessagemodel.model.formatForBroadcastMessageAnalytics
import au.com.zenroto.android.feature.smartmessagemodel.model.formatForSmartMessageAnalytics
import au.com.zenroto.android.feature.smartmessagemodel.model.isActionAuthenticated
import au.com.zenroto.android.feature.smartmessagemodel.model.isActionCancellable
import au.com.zenroto.android.feature.smartmessagemodel.model.deleteAndDismissOnAction
import au.com.zenroto.android.feature.track.animation.TrackListItemAnimator
import au.com.zenroto.android.feature.track.databinding.ViewTrackListBinding
import au.com.zenroto.android.feature.track.epoxy.controller.TrackListController
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.epoxy.model.OutageMessage
import au.com.zenroto.android.feature.track.helper.ConsignmentTracker
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.random.Random
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as the listener for both smart message items and the outage message header, which the
 * controller is given in onViewCreated.
 */
class TrackListViewFragment : KBaseFragment(), SmartMessageItemView.SmartMessageViewListener, EpoxyListHeader.OutageMessageListener {

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var consignmentTracker: ConsignmentTracker

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var smartMessageManager: SmartMessageManager

    @Inject
    lateinit var smartMessageDelegateManager: SmartMessageDelegateManager

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var trackListController: TrackListController

    @Inject
    lateinit var darkModeSharePreference: DarkModeSharePreference

    lateinit var trackListLayoutManager: LinearLayoutManager
    /**
     * Limits the outage message state event to once per fragment instance; showOutageMessage sets
     * it false after the first supported message is tracked.
     */
    var outageMessagePending = true

    /**
     * Receives false each time the item animator finishes, from onAnimationEnd.
     */
    val animationEndSubject = PublishSubject.create<Boolean>()

    /**
     * Holds the last runnable posted by DisplayFooterIllustration so the next call can remove it
     * from the list's queue before posting another.
     */
    var displayFooterRunnable: Runnable? = null

    /**
     * Set in onViewCreated and disposed in onDestroyView, so the session callback, which touches
     * the binding, does not outlive the view.
     */
    private var sessionEventsDisposable: Disposable? = null

    /**
     * Called at the end of every item animation to schedule a footer update once the list has
     * settled.
     */
    val afterDismissSmartMessage: () -> Unit = {
        safeCallback {
            DisplayFooterIllustration(this).invoke()
        }
    }

    /**
     * Assigned in onCreateView; the listeners and posted runnables below read it inside
     * safeCallback.
     */
    var binding: ViewTrackListBinding by bindingLifecycle()

    val controller: TrackListController
        get() = trackListController

    override fun bindViews() {
        super.bindViews()
        view?.apply {
            binding.pullToRefresh.setOnRefreshListener(::onPullToRefresh)
        }
    }

    /**
     * Always tracks the tap with the page name and message text; the in-app browser opens only
     * when the message has a URL and the fragment still has a context.
     */
    override fun doOutageMessageAction(msg: OutageMessage) {
        val pairs = arrayOf(
                Pair(getString(R.string.analytics_action_page), getString(R.string.analytics_track_list)),
                Pair(getString(R.string.analytics_servicemessage_title), msg.message))

        analyticsManager.trackAction(mapOf(*pairs),
                getString(R.string.analytics_button),
                getString(R.string.analytics_servicemessage))

        msg.url?.let { url ->
            context?.let { context ->
                webBrowserLauncher.WebBrowserConfig()
                        .apply {
                            this.url = url
                            titleRes = R.string.analytics_servicemessage
                            analyticsPageName = getString(R.string.analytics_track_list)
                        }.launch(context)
            }
        }
    }

    /**
     * userDismissState is true only for a user close, so the close event is tracked only then;
     * onActionClicked passes false. With no id, Completable.complete() keeps the same subscribe
     * chain, and the delete runs on the io scheduler while hideSmartMessage hides the item at
     * once, without waiting.
     */
    override fun onSmartMessageDismissed(messageType: String?, smartMessageId: String?, userDismissState: Boolean) {
        if (userDismissState) {
            analyticsManager.trackResourceAction(messageType ?: "SM type not found",
                    R.string.analytics_button,
                    R.string.analytics_close)
        }
        smartMessageManager.run {
            if (smartMessageId != null)
                smartMessageService.deleteSmartMessage(smartMessageId)
            else
                Completable.complete()
        }
                .subscribeOn(Schedulers.io())
                .autoDisposable()
                .subscribe({}, { Timber.e(it) })
        controller.hideSmartMessage()
    }

    /**
     * Example: 5 items, last fully visible position 4 and first fully visible 0 means every item
     * fits, so the overlay footer shows and the list footer is removed. If the last fully visible
     * position is 3, isFirstPosition stays false and the footer becomes a list model instead. A
     * list with one item always takes the overlay branch.
     */
    fun updateFooterVisibility() {
        // The call is posted, so it can run after the fragment is hidden; it then leaves the
        // footer as it is.
        if (!isVisible) {
            return
        }
        val lastVisibleItemPosition = trackListLayoutManager.findLastCompletelyVisibleItemPosition()
        val isLastPosition = lastVisibleItemPosition == controller.adapter.itemCount - 1
        val isFirstPosition = if (isLastPosition) {
            trackListLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
        } else false

        if (!isFirstPosition && controller.adapter.itemCount != 1) {
            // While the list animates, onAnimationProgress decides the footer instead.
            if (!binding.trackList.isAnimating) {
                controller.showFooter {
                    showSeasonalAnimation()
                }
                binding.footerView.root.visibility = View.GONE
            }
        } else {
            controller.hideFooter()
            binding.footerView.root.visibility = View.VISIBLE
            // imageAlpha takes 0 to 255, so 75 shows the illustration faint.
            binding.footerView.trackListFooterImage.imageAlpha = 75
            val trackListFooterImageView = binding.footerView.trackListFooterImage
            // Taps are throttled so at most one per 2 seconds starts the drawable animation and
            // the falling images.
            trackListFooterImageView.clicks()
                    .throttleFirst(2000, TimeUnit.MILLISECONDS)
                    .autoDisposable()
                    .subscribe {
                        (binding.footerView.trackListFooterImage.drawable as? Animatable)?.start()
                        showSeasonalAnimation()
                    }

            // The footer text needs both a valid consignment in the controller and stored
            // credentials.
            if (controller.hasValidConsignment() && credentialStore.hasCredentials()) {
                binding.footerView.trackListFooterText.visibility = View.VISIBLE
            } else {
                binding.footerView.trackListFooterText.visibility = View.GONE
            }
        }
    }

    /**
     * The config's season is mapped through getRemoteThemeMap; only RemoteTheme.XMAS yields
     * drawables, and any other season, a missing config or an unmapped value gives an empty array,
     * so no views are added.
     */
    fun showSeasonalAnimation() {
        val drawableRes = when (appConfigManager.getConfig()?.season?.let { getRemoteThemeMap()[it] }) {
            RemoteTheme.XMAS -> {
                intArrayOf(R.drawable.ic_bauble, R.drawable.ic_present, R.drawable.ic_gingerbread_man, R.drawable.ic_xmas_tree)
            }
            else -> {
                intArrayOf()
            }
        }

        // Returns when the fragment has no context; otherwise the block runs with the context as
        // receiver for ImageView and resources.
        with(context ?: return) {

            if (drawableRes.isNotEmpty()) {
                logger.recordException(Exception("someone saw the animation"))
            }

            val layerContent = activity?.findViewById<FrameLayout>(R.id.contentPane) as FrameLayout
            if (drawableRes.isNotEmpty()) {
                // Each falling image is a square of this size in pixels.
                val sizeOfEach = resources.getDimensionPixelOffset(R.dimen.AP_5_unit)

                // Adds 24 image views to the activity's content pane, each with a drawable picked
                // at random from the seasonal set.
                repeat(24) {
                    val random = Random
                    val res = drawableRes[random.nextInt(drawableRes.size)]
                    ImageView(this).run {
                        layoutParams = FrameLayout.LayoutParams(sizeOfEach, sizeOfEach).apply {
                            // A negative top margin of one size starts each image just above the
                            // top edge.
                            topMargin = -sizeOfEach
                            // The upper bound is exclusive, so with size 40 and a 1080 pixel
                            // screen the start margin falls in 20 to 1039 and the image stays
                            // within the width.
                            marginStart = random.nextInt(sizeOfEach / 2,
                                    resources.displayMetrics.widthPixels - sizeOfEach)
                        }

                        setImageResource(res)
                        // Both animate() calls set up the view's one ViewPropertyAnimator, so the
                        // rotation and the drop start together with the delay, duration and
                        // interpolator set last.
                        animate()
                                .setStartDelay(random.nextLong(100, 1200))
                                .rotation(random.nextInt(1080, 3600).toFloat())
                                .setDuration(random.nextInt(3080, 4600).toLong())

                        animate().setStartDelay(random.nextLong(50, 600))
                                .withEndAction { layerContent.removeView(this) }
                                .translationY(resources.displayMetrics.heightPixels.toFloat() - sizeOfEach * 2)
                                .setInterpolator(BounceInterpolator())
                                .setDuration(random.nextInt(3080, 4600).toLong())

                        layerContent.addView(this)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewTrackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Schedules a footer update each time the fragment starts, after the list has laid out.
     */
    override fun onStart() {
        super.onStart()
        safeCallback {
            DisplayFooterIllustration(this).invoke()
        }
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pullToRefresh.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.AP_Color_Primary, null))
        controller.setSmartMessageListener(this)
        controller.setOutageMessageListener(this)
        trackListLayoutManager = LinearLayoutManager(context)
        binding.trackList.layoutManager = trackListLayoutManager

        // Swiping an item left is handled by TrackListTouchCallback through ItemTouchHelper.
        val deleteCallback = TrackListTouchCallback(ItemTouchHelper.LEFT)
        val itemTouchHelper = ItemTouchHelper(deleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.trackList)

        val trackList = binding.trackList
        val animatorListener = object : TrackListItemAnimator.TrackListAnimatorListener() {
            // Intercepting every touch blocks taps and scrolls on the list; it is added when an
            // animation starts and removed when it ends.
            val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return true
                }
            }

            override fun onAnimationStart(animation: Animator) {
                safeCallback {
                    binding.trackList.addOnItemTouchListener(touchListener)
                }
            }

            // Moving down, once the animated y reaches the overlay footer's top, the footer
            // becomes a list model; moving the other way at or above that top, it returns to the
            // overlay.
            override fun onAnimationProgress(animationYAxis: Float, isVerticalScroll: Boolean) {
                safeCallback {
                    if (isVerticalScroll && (animationYAxis >= binding.footerView.root.top)) {
                        controller.showFooter(initialLoad = false)
                        binding.footerView.root.visibility = View.GONE
                    } else if (!isVerticalScroll && animationYAxis <= binding.footerView.root.top) {
                        controller.hideFooter(initialLoad = false)
                        binding.footerView.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                safeCallback {
                    // The footer update is scheduled first, then the end is announced, touches are
                    // restored and the smart message animation is played or skipped.
                    afterDismissSmartMessage()
                    animationEndSubject.onNext(false)
                    binding.trackList.removeOnItemTouchListener(touchListener)
                    controller.playOrSkipSmartMessageAnimation(false)
                }
            }
        }
        // The lambda reports whether the holder is among the Epoxy adapter's bound holders; any
        // other adapter type yields false.
        trackList.itemAnimator = TrackListItemAnimator(animatorListener) { viewHolder ->
            (trackList.adapter as? EpoxyControllerAdapter)?.boundViewHolders?.get(viewHolder) != null
        }

        binding.trackList.adapter = controller.adapter

        // Only Logout is acted on; every other session event is ignored.
        sessionEventsDisposable = sessionManager.events().subscribe {
            safeCallback {
                when (it) {
                    is ISessionManager.Event.Logout -> {
                        // Clears the shared cache so messages held before logout are not shown
                        // again, then hides the current one.
                        SmartMessageManager.cachedMessages = null
                        controller.hideSmartMessage()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView so no session event reaches a view being torn down.
        sessionEventsDisposable?.dispose()
        sessionEventsDisposable = null
        super.onDestroyView()
    }

    private fun onPullToRefresh() {
        controller.loadData(refresh = true)
    }

    /**
     * Works once: after the first model build it schedules a footer update and then removes itself
     * from the controller.
     */
    internal inner class ModelBuildFinishedListener(val fragment: TrackListViewFragment) : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {

            fragment.safeCallback {
                DisplayFooterIllustration(fragment).invoke()
            }

            fragment.controller.removeModelBuildListener(this)

        }
    }

    /**
     * Tracks the state event only for a supported message and only the first time, because
     * outageMessagePending is then cleared.
     */
    override fun showOutageMessage(msg: OutageMessage) {
        if (msg.isSupported && outageMessagePending) {
            val map = mapOf(
                    getString(R.string.analytics_servicemessage_title) to msg.message)
            analyticsManager.trackState(map, getString(R.string.analytics_servicemessage))
            outageMessagePending = false
        }
    }

    /**
     * Picks the primary or secondary URL. For a URL starting with http, in any case, the action
     * label comes from the message type; otherwise from the URL itself, which may be null. The
     * delegate runs only for a non-null URL, and the message is deleted without a close event when
     * its rules say so.
     */
    override fun onActionClicked(smartMessage: SmartMessage, isPrimaryActionPressed: Boolean) {
        val actionUrl = if (isPrimaryActionPressed) smartMessage.primaryActionUrl else smartMessage.secondaryActionUrl
        val analyticsParams = mapOf(getString(R.string.analytics_action_page) to smartMessage.messageType)
        if (actionUrl != null && actionUrl.startsWith("http", ignoreCase = true)) {
            analyticsManager.trackAction(analyticsParams, getString(R.string.analytics_button), smartMessage.messageType?.formatForBroadcastMessageAnalytics(isPrimaryActionPressed))
        } else {
            analyticsManager.trackAction(analyticsParams, getString(R.string.analytics_button), actionUrl?.formatForSmartMessageAnalytics())
        }
        actionUrl?.let {
            smartMessageDelegateManager.invokeDelegateFromTag(
                    actionUrl = it,
                    isActionAuthenticated = smartMessage.isActionAuthenticated(isPrimaryActionPressed),
                    isActionCancellable = smartMessage.isActionCancellable(isPrimaryActionPressed)
            )
        }
        if (smartMessage.deleteAndDismissOnAction(isPrimaryActionPressed)) {
            Timber.d("deleting smart message")
            onSmartMessageDismissed(smartMessage.messageType, smartMessage.messageId, false)
        }

    }

    /**
     * i is the distance the list scrolls up, as smoothScrollBy(0, -i), done after the next global
     * layout.
     */
    override fun onAnimate(i: Int) {
        safeCallback {
            binding.trackList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (i == 0) { // no need to scroll
                        return
                    }

                    safeCallback {

                        // With the list already at offset 0 nothing scrolls, and the smart message
                        // animation is not started here.
                        if (binding.trackList.computeVerticalScrollOffset() != 0) {
                            val smoothScrollTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
                                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                                    return true
                                }
                            }
                            val onScrollListener = object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    // Once the scroll comes to rest, touches are given back, this
                                    // listener removes itself and the smart message animation
                                    // runs.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        recyclerView.removeOnItemTouchListener(smoothScrollTouchListener)
                                        recyclerView.removeOnScrollListener(this)
                                        // smart message animation
                                        controller.playOrSkipSmartMessageAnimation(fromBottomToTop = false)
                                    }
                                }
                            }
                            binding.trackList.addOnItemTouchListener(smoothScrollTouchListener)
                            binding.trackList.addOnScrollListener(onScrollListener)
                            binding.trackList.smoothScrollBy(0, -i, AccelerateDecelerateInterpolator())
                        }

                        // Removing the layout listener after the first handled layout keeps the
                        // scroll from repeating on later layouts.
                        binding.trackList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Debounces footer updates: each call removes the runnable still waiting and posts a new one,
     * so if onStart and a model build both trigger before the list runs its queue,
     * updateFooterVisibility runs only once, after layout.
     */
    private class DisplayFooterIllustration(private val e: TrackListViewFragment) : () -> Unit {
        override fun invoke() {
            e.binding.trackList.removeCallbacks(e.displayFooterRunnable)
            Runnable { e.updateFooterVisibility() }.let {
                e.displayFooterRunnable = it
                e.binding.trackList.post(it)
            }
        }
    }
}
