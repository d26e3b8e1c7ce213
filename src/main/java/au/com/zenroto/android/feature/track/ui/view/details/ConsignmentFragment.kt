/*
 * Shows the tracking details of one consignment and keeps them current. onViewCreated finds the
 * child card fragments by container id. Then onRefresh starts loadConsignment, either at once or
 * after the entry animation, but only when the fragment is visible at that point. Later the swipe
 * gesture and event-driven refreshes start it too. Each consignment the load emits is pushed into
 * the header, articles, delivery options, redirect-failed and attempted-delivery cards, and it
 * drives the visibility of this screen's own buttons. Each emission is also stored in the
 * consignment and articleCount fields, which the analytics methods, share menu and dialogs read
 * back. A completed load finishes refreshSubject, which gates state analytics and the app review
 * observers.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import app.track.callbacks.ConsignmentCallback
import app.track.callbacks.ConsignmentFragmentEventHandler
import app.track.callbacks.ConsignmentLambda
import au.com.zenroto.android.feature.track.ui.view.details.attempteddelivery.AttemptedDeliveryFragment
import au.com.zenroto.android.feature.atl.model.AtlStatusHelper
import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.AppendToUrlHandler
import au.com.zenroto.android.feature.base.ui.animation.CustomInterpolator
import au.com.zenroto.android.feature.base.ui.animation.FadeSlide
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpFragment.Content
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpFragment.ContextualHelp
import au.com.zenroto.android.feature.nps.ui.NPSSurveyViewModel
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.HensonNavigator
import au.com.zenroto.android.feature.track.ui.animation.ConsignmentListItemEnterTransition
import au.com.zenroto.android.feature.track.ui.databinding.FragmentConsignmentBinding
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentHelper
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentListItemViewHelper
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.ui.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.canViewVelveRixImage
import au.com.zenroto.android.feature.track.model.isInternationalTracking
import au.com.zenroto.android.feature.track.model.isStarTrack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class ConsignmentFragment : BaseTrackFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView; the click handlers, load callback, sheet helpers and onViewCreated
     * all read the views through it.
     */
    var consignmentBinding: FragmentConsignmentBinding by bindingLifecycle()

    /**
     * A CompletableSubject completes at most once, so every subscriber fires once, after the first
     * completed load. Later loads call onComplete again with no effect. A subscriber added after
     * completion is notified at once.
     */
    val refreshSubject: CompletableSubject = CompletableSubject.create()
    // Emits when the details should close, for example once the consignment was removed; the
    // hosting activity then goes back to the list.
    val nicknameSubject: PublishSubject<String> = PublishSubject.create<String>()
    val npsSurveyViewModel by viewModels<NPSSurveyViewModel>()
    private val preferencesViewModel by viewModels<ConsignmentPreferencesViewModel>()
    /**
     * Holds the saved state read by onViewCreated and onButtonClicked. Its events stream carries
     * the sign-up requests that onButtonClicked posts.
     */
    internal val fragmentViewModel by viewModels<ConsignmentFragmentViewModel>()

    /**
     * The latest consignment from a load or from the entry animation, null until one arrives. The
     * dialogs, share menu, onRefresh and analytics all read it at the moment they run.
     */
    var consignment: Consignment? = null
    @JvmField
    var consignmentArticleId: String? = null
    /**
     * Set to consignment.size as text after each load. trackState returns early while this is null
     * or empty, so no screen state is sent before the first load.
     */
    private var articleCount: String? = null
    /**
     * Chosen by updateHelpAndSupport. When it is null, or the user is logged out, the help button
     * opens the anonymous web help instead.
     */
    private var contextualHelp: ContextualHelp? = null
    /**
     * Held so that each new load can dispose the previous subscription first. That keeps at most
     * one load subscribed at a time.
     */
    var loadDisposable: Disposable? = null
    /**
     * Invoked from onResume; the default lambda does nothing.
     */
    private var doOnResume: () -> Unit = {
        //default no-op
    }

    // Refreshes triggered by events (a delivered mark, a nickname, preferences) are skipped while
    // this is false, for example while the NPS survey is open.
    private var refreshEventsEnabled = true

    // Set from onActivityResult depending on the request code
    @JvmField
    var pendingActivityResultAction: (() -> Unit)? = null

    /**
     * The state resource for this screen. trackRes exposes the same value.
     */
    override val analyticsTrackRes = R.string.analytics_track_details

    val trackRes: Int
        get() = analyticsTrackRes

    //fragments
    var headerFragment: ConsignmentHeaderFragment? = null
    private var redirectFailedFragment: RedirectFailedFragment? = null
    private var deliveryOptionsFragment: DeliveryOptionsFragment? = null
    private var attemptedDeliveryFragment: AttemptedDeliveryFragment? = null
    var articlesFragment: ConsignmentArticlesFragment? = null

    // The NPS survey screen; event refreshes resume once it closes.
    val npsLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { _: ActivityResult? ->
        observeRefreshEvents(true)
    }

    /**
     * Sets the gate that performEventBasedRefresh reads. The npsLauncher result callback reopens
     * it with true.
     */
    fun observeRefreshEvents(enabled: Boolean) {
        refreshEventsEnabled = enabled
    }

    /**
     * Reloads the consignment after an event, unless event refreshes are paused.
     */
    fun performEventBasedRefresh() {
        if (refreshEventsEnabled) {
            onRefresh()
        }
    }

    // Asks for an app review after an article was added, unless the NPS prompt is showing
    fun showAppFeedbackPrompt() {
        // Both conditions must hold. For example, a screen opened with show_app_feedback true
        // while the NPS sheet is expanded asks for no review, because any state other than
        // STATE_HIDDEN counts as a survey prompt showing.
        if (arguments?.getBoolean("show_app_feedback", false) == true
            && BottomSheetBehavior.from(consignmentBinding.npsBottomSheet).state == BottomSheetBehavior.STATE_HIDDEN
        ) {
            // A delay of 0L passes no wait to requestAppReview.
            requestAppReview(AppReviewManager.AppReviewEvent.AddArticle, 0L)
        }
    }

    /**
     * The user rated the app well in the survey prompt: the rating is tracked and a review is
     * asked for.
     */
    fun onAppFeedbackPositive() {
        // The sheet is hidden before the review request, so the prompt and the review do not show
        // together.
        hideBottomSheet()
        // Runs in lifecycleScope, so the tracking coroutine is cancelled if the fragment's
        // lifecycle is destroyed first.
        lifecycleScope.launch { trackStateBlock(buildAnalyticsParams()) }
        requestAppReview(AppReviewManager.AppReviewEvent.AddArticle, 0L)
    }

    /**
     * The user took the survey instead of rating the app: the prompt is closed.
     */
    fun onAppFeedbackNegative() {
        hideBottomSheet()
    }

    /**
     * Returns an empty map while the fragment is not added, because getString needs an attached
     * context. trackAction and the vararg trackState send this map as it is, and trackState()
     * extends it. Its values may be null.
     */
    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val data = hashMapOf<String, Any?>()

        if (isAdded) {
            data[getString(R.string.analytics_track_details_article_count)] = articleCount
            data[getString(R.string.analytics_track_details_article_tracking_number)] = consignment?.id
            data[getString(R.string.analytics_track_details_edd_status)] =
                headerFragment?.binding?.flightStatusView?.type
            // The late-type key is added only when the header exposes a resource for it. Otherwise
            // the key is absent rather than null.
            headerFragment?.latenessAnalyticsRes?.let { lateTypeRes ->
                data[getString(R.string.analytics_track_details_edd_late_type)] = getString(lateTypeRes)
            }
            // Lowercased with Locale.ENGLISH so the value does not depend on the device language.
            // For example, "IN_TRANSIT" always becomes "in_transit", even under a Turkish locale.
            data[getString(R.string.analytics_track_details_track_status)] =
                consignment?.milestoneStatus?.lowercase(Locale.ENGLISH)
        }

        return data
    }

    /**
     * Collapses the NPS sheet to STATE_HIDDEN, the state showAppFeedbackPrompt requires before it
     * asks for a review.
     */
    fun hideBottomSheet() {
        BottomSheetBehavior.from(consignmentBinding.npsBottomSheet).state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called for this fragment, and the share items
        // never appear.
        setHasOptionsMenu(true)

        consignmentArticleId = arguments?.getString("consignment_article_id")

        // Each creation with show_app_feedback set raises PREF_ADD_ARTICLE_COUNT by one, for
        // example from 2 to 3. The count stops growing once PREF_SHOW_APP_REVIEW is true.
        if (arguments?.getBoolean("show_app_feedback", false) == true) {
            if (!appReviewManager.appReviewPreference.sharedPreferences.getBoolean("PREF_SHOW_APP_REVIEW", false)) {
                val preferences = appReviewManager.appReviewPreference.sharedPreferences
                val addArticleCount = preferences.getInt("PREF_ADD_ARTICLE_COUNT", 0) + 1
                // apply() writes the count to disk asynchronously and returns at once.
                preferences.edit().putInt("PREF_ADD_ARTICLE_COUNT", addArticleCount).apply()
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        // Each tap first records the action with the help tracking id. Logged-in users with a help
        // topic then get either the in-app web help (WEB content) or ContextualHelpActivity.
        // Everyone else gets the anonymous help link.
        consignmentBinding.helpAndSupportBtn.clicks()
            .subscribe {
                analyticsManager.trackNamedActionWithData(
                    AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                    mapOf(getString(R.string.analytics_track_list_tracking_number_data) to contextualHelp?.trackingId) as Map<String, Any>,
                    R.string.analytics_button, R.string.analytics_help_and_support_get_help
                )

                if (credentialStore.isLoggedIn() && contextualHelp != null) {
                    if (contextualHelp?.content == Content.WEB) {
                        context?.let {
                            // The authenticated browser config gets the help tracking id as the
                            // articleId URL parameter, along with this screen's source track and
                            // the help title.
                            webBrowserLauncher.WebBrowserConfig().apply {
                                setConfigName("Help & Support contextual help")
                                sourceParam = this@ConsignmentFragment.sourceTrack
                                urlParams = mapOf(Pair("articleId", contextualHelp?.trackingId))
                                track = R.string.analytics_contextual_help
                                title = getString(R.string.help_and_support)
                                isAuthenticated = true

                                // The handler is given lifecycleScope and a progress function
                                // bound to this fragment. Its trailing lambda dismisses the
                                // progress overlay.
                                setAppendToUrlHandler(
                                    AppendToUrlHandler(
                                        lifecycleScope,
                                        OpenContextualHelpWebViewProgressFunction(this@ConsignmentFragment)
                                    ) { dismissProgressOverlay() }
                                )
                            }.launch(it)
                        }
                    } else {
                        // putExtra only accepts the ContextualHelp object if its type is
                        // Parcelable or Serializable. It travels under the key "contentType".
                        startActivity(
                            Intent(context, ContextualHelpActivity::class.java)
                                .putExtra("contentType", contextualHelp)
                                .putExtra("sourceTrack", sourceTrack)
                        )
                        // Called right after startActivity, so the help screen slides up while
                        // this one fades out.
                        activity?.overridePendingTransition(
                            R.anim.dialog_slide_up,
                            android.R.anim.fade_out
                        )
                    }
                } else {
                    context?.let {
                        webBrowserLauncher.WebBrowserConfig().apply {
                            setConfigName("Anonymous Help link")

                            setAppendToUrlHandler(
                                AppendToUrlHandler(
                                    lifecycleScope,
                                    LaunchAnonymousHelpProgressFunction(this@ConsignmentFragment)
                                ) { dismissProgressOverlay() }
                            )
                        }.launch(it)
                    }
                }
            }

        consignmentBinding.removeTrack.clicks().subscribe {
            val itemCount = consignment?.size
            // The message depends on the article count. With size 3 it uses the multiple-item text
            // with "3". With size 1 or a null consignment it uses the single-item text.
            val dialogMessage = if (itemCount != null && itemCount > 1) {
                getString(R.string.consignment_details_delete_multiple_item, itemCount.toString())
            } else {
                getString(R.string.consignment_details_delete_single_item)
            }

            // The button action and the alert state are both recorded before the dialog is shown.
            trackAction(
                R.string.analytics_button,
                R.string.analytics_delete
            )

            trackState(
                R.string.analytics_alert,
                R.string.analytics_delete
            )

            context?.let { ctx ->
                CustomDialogBuilder(ctx).apply {
                    // The button lambdas capture this variable before show() assigns it. That
                    // works because a button can only be tapped after show() has returned.
                    lateinit var dialog: AlertDialog
                    setMessage(dialogMessage)
                    // The callback reads consignment when the button is tapped, not when the
                    // dialog is built, so a reload in between changes what is removed.
                    setPositiveButton(
                        R.string.remove,
                        R.color.AP_Color_Crimson
                    ) { ConsignmentFragmentCallback(this@ConsignmentFragment, 1).invoke(dialog) }
                    setNegativeButton(R.string.cancel) { }
                    dialog = show()
                }
            }
        }

        consignmentBinding.markAsDelivered.clicks().subscribe {
            // The article count and track status are read from the consignment at tap time, and
            // either may be null.
            val analyticsData = mapOf(
                Pair(
                    getString(R.string.analytics_track_details_article_count),
                    consignment?.articles?.size
                ),
                Pair(
                    getString(R.string.analytics_track_details_track_status),
                    consignment?.trackStatus
                )
            )

            analyticsManager.trackNamedActionWithData(
                AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                analyticsData as Map<String, Any>,
                R.string.analytics_button, R.string.analytics_mark_as_delivered
            )

            // The size is used both as the plural quantity and as the format argument. With size 4
            // the title reads in the plural with "4". A null consignment counts as 1 and gives the
            // singular text.
            val dialogTitleRes = resources.getQuantityString(
                R.plurals.mark_as_delivered_title,
                consignment?.size ?: 1,
                consignment?.size ?: 1
            )

            val dialogMessageRes = resources.getQuantityString(
                R.plurals.mark_as_delivered_body,
                consignment?.size ?: 1,
                consignment?.size ?: 1
            )

            context?.let { it ->
                CustomDialogBuilder(it).apply {
                    lateinit var dialog: AlertDialog
                    setTitle(dialogTitleRes)
                    setMessage(dialogMessageRes)
                    setPositiveButton(R.string.mark_as_delivered) {
                        ConsignmentFragmentEventHandler(this@ConsignmentFragment, 0).invoke(dialog)
                    }
                    setNegativeButton(R.string.cancel, null)
                    dialog = show()
                }
            }
        }

        consignmentBinding.switchNotification.clicks()
            .subscribe(ConsignmentBindViewsConsumer(consignmentBinding, this))
    }

    /**
     * Removes each source's earlier observers before observing again, so repeated calls do not
     * stack observers. When isVisible is false, events still reach the observer but no review is
     * requested. The refreshSubject subscriber later calls this again with true.
     */
    private fun observeAppReviewEvents(isVisible: Boolean) {

        listOf(
            deliveryOptionsFragment?.appReviewLiveData,
            articlesFragment?.appReviewEvents
        )
            .forEach { event ->
                event?.removeObservers(viewLifecycleOwner)
                event.observeEvent { (appReviewEvent, delay) ->
                    if (isVisible) {
                        requestAppReview(appReviewEvent, delay)
                    }
                }
            }
    }


    // region Contextual help updates

    private fun countDeliveredArticles(consignment: Consignment): Int {

        return consignment.articles?.filter {
            it.trackStatus.equals("DELIVERED", true)
        }?.size ?: 0

    }

    /**
     * A help topic is picked only when the track_help_support feature is on and the user is logged
     * in or nothing is delivered yet. A logged-out user with a delivered article therefore gets
     * null.
     */
    private fun updateHelpAndSupport(consignment: Consignment) {
        if (appConfigManager.hasFeature("track_help_support")
            && (credentialStore.isLoggedIn() || countDeliveredArticles(consignment) <= 0)) {
            // Worked cases: 1 of 1 delivered gives SINGLE with the first article id. 2 of 5
            // delivered gives MULTI_PARTIAL with the consignment id. 5 of 5 gives MULTI_FULL. 0
            // delivered gives WEB with the first article id. Combinations outside these branches
            // give null.
            contextualHelp = when {

                // Delivered, single article consignment
                countDeliveredArticles(consignment) > 0 && consignment.size == 1 && consignment.size == countDeliveredArticles(consignment) ->
                    ContextualHelp(
                        consignment.articles?.firstOrNull()?.articleId,
                        consignment.address?.deliveryPointId,
                        Content.SINGLE
                    )

                // Partially delivered, multiple articles consignment (i.e. 2 out of 5 are delivered)
                consignment.hasMultipleArticle() && consignment.size > countDeliveredArticles(consignment) && countDeliveredArticles(consignment) > 0 ->
                    ContextualHelp(
                        consignment.id,
                        consignment.address?.deliveryPointId,
                        Content.MULTI_PARTIAL
                    )

                // Fully delivered, multiple articles consignment (i.e. 5 out of 5 are delivered)
                countDeliveredArticles(consignment) > 0 && consignment.hasMultipleArticle() && consignment.size == countDeliveredArticles(consignment) ->
                    ContextualHelp(
                        consignment.id,
                        consignment.address?.deliveryPointId,
                        Content.MULTI_FULL
                    )

                // No full or partially delivered articles
                countDeliveredArticles(consignment) <= 0 ->
                    ContextualHelp(
                        consignment.articles?.firstOrNull()?.articleId,
                        consignment.address?.deliveryPointId,
                        Content.WEB
                    )

                else -> null
            }
        } else {
            // Clearing it sends the next help tap to the anonymous web help.
            contextualHelp = null
        }


        // Hide the help button for StarTrack & international tracking
        if (consignment.isInternationalTracking == true || consignment.isStarTrack == true) {
            // Nothing in this class sets the button back to visible, so it stays hidden for the
            // life of this view.
            consignmentBinding.helpAndSupportBtn.visibility = View.GONE
        }
    }

    /**
     * The button shows only for a non-empty article list with at least one undelivered article, no
     * delivered mark and the feature on. For example, [DELIVERED, IN_TRANSIT] with no mark shows
     * it, while all-delivered or empty lists hide it.
     */
    private fun updateMarkAsDelivered(consignment: Consignment) {
        // Show MarkAsDelivered when some article is not delivered yet, the consignment isn't marked as delivered and the feature is on.
        val show =
            !consignment.articles.isNullOrEmpty()
                && consignment.articles?.all {
                it.trackStatus.equals(
                    "DELIVERED", true
                )
            } == false
                && !consignment.isMarkedAsDelivered
                && appConfigManager.hasFeature("mark_as_delivered")

        // The title is reset on every call, whether or not the button is shown.
        consignmentBinding.markAsDelivered.setTitle(getString(R.string.mark_as_delivered))
        consignmentBinding.markAsDelivered.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Nothing happens without a header card. With size 3 and id "ABC", the multiple-items text is
     * filled with "ABC" and "3". With size 1 the bare id is shown, and a null id shows empty text.
     */
    private fun updateTrackingNumber(consignment: Consignment) {
        headerFragment?.let { headerFragment ->
            var trackingNumber: String? = consignment.id

            if (consignment.size > 1) {
                trackingNumber = headerFragment.getString(
                    R.string.consignment_details_tracking_number_multiple_items,
                    consignment.id, consignment.size.toString()
                )
            }

            headerFragment.binding.trackingNumberTextView.text =
                if (trackingNumber.isNullOrEmpty()) "" else trackingNumber
        }
    }

    // endregion

    /**
     * Reloads the details shortly after an article was changed elsewhere.
     */
    fun postUpdateArticleDetails(articleId: String?, refresh: Boolean) {
        // A null id ends the call without launching anything.
        val id = articleId ?: return
        // postUpdateArticleDetailsBlock runs in lifecycleScope, so it is cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch { postUpdateArticleDetailsBlock(id, refresh) }
    }

    /**
     * With [refresh] the stored copy is shown first and then the server's; without it only the
     * stored copy, with the queued operations applied, is shown.
     */
    fun loadConsignment(articleId: String?, refresh: Boolean = true) {
        // With no id there is no load and no progress bar, and refreshSubject is not completed.
        if (articleId == null) return

        // Disposing the previous load first means a slow earlier response cannot overwrite the
        // screen after a newer load has started.
        loadDisposable?.dispose()
        // The refresh path subscribes to an Observable, which can emit more than once. The other
        // path uses a Maybe, which emits at most once or completes empty.
        val source = if (refresh) {
            trackManager.emptyObservable(articleId)
        } else {
            trackManager.emptyMaybe(articleId).toObservable()
        }
        val consignmentObservable = source
            .compose(defaultOptions(false))
        // doAfterTerminate hides the bar on completion or error, but not on disposal. A load cut
        // short by a newer one leaves the bar to that newer load.
        showTopProgressBar()
        loadDisposable =
            consignmentObservable
                .compose(ObservableTransformer<Consignment, Consignment> { upstream ->
                    upstream.doOnError { consignmentBinding.refreshLayout.isRefreshing = false }
                })
                .doAfterTerminate { dismissTopProgressBar() }
                .doOnComplete { refreshSubject.onComplete() }
                .autoDisposable()
                .subscribe({ consignment ->
                    if (headerFragment?.isVisible == true) {
                        // The disclaimer follows shouldShowEDD, but a time window hides it again
                        // below.
                        if (EstimatedDeliveryDateHelper.shouldShowEDD(
                                consignment.milestoneStatus,
                                consignment.deliveredByDateISO,
                                consignment.estimatedDeliveryDateRange
                            )
                        ) {
                            consignmentBinding.disclaimerTextView.visibility = View.VISIBLE
                        } else {
                            consignmentBinding.disclaimerTextView.visibility = View.GONE
                        }
                        val hasLatestEvent = consignment.latestEvent != null
                        consignmentBinding.localTimeTextView.visibility = if (hasLatestEvent) View.VISIBLE else View.GONE

                        // With no time window the header shows the estimated delivery date. With a
                        // window, the window replaces it and the disclaimer is hidden.
                        if (consignment.timeWindow == null) {
                            headerFragment?.updateEddView(consignment)
                        } else {
                            headerFragment?.updateTimeWindow(consignment)
                            consignmentBinding.disclaimerTextView.visibility = View.GONE
                        }

                        headerFragment?.let { headerFragment ->
                            if (ConsignmentTimeWindowHelper.isComingToday(consignment)) {
                                if (ConsignmentTimeWindowHelper.onBoardEventIsYesterday(
                                        consignment,
                                        headerFragment.dateUtil
                                    ) == true
                                ) {
                                    headerFragment.binding.eddLayout.visibility = View.VISIBLE
                                    ConsignmentTimeWindowHelper.showTimeWindowDelayed(headerFragment.binding)
                                    headerFragment.binding.etaDescriptionLayout.visibility = View.GONE
                                    val onboardEventTimestamp =
                                        ConsignmentTimeWindowHelper.onBoardWithDriverEventTime(consignment)
                                    if (onboardEventTimestamp != null) {
                                        headerFragment.binding.deliveryDateTextView.text =
                                            headerFragment.dateUtil.formatCompleteOrdinalDayMonth(
                                                Date(onboardEventTimestamp)
                                            )
                                    }
                                } else if (ConsignmentTimeWindowHelper.onBoardEventIsToday(
                                        consignment,
                                        headerFragment.dateUtil
                                    ) == true
                                ) {
                                    headerFragment.updateTimeWindow(consignment)
                                } else {
                                    headerFragment.binding.eddLayout.visibility = View.GONE
                                }
                            }
                        }

                        // Inside run, this is the header fragment. It gets the consignment, the
                        // expandable details, merchant branding and the inline EDD setup.
                        headerFragment?.run {
                            this.consignment = consignment
                            binding.expandableDetailsView.setConsignmentDetails(consignment)
                            updateMerchantBranding(consignment)
                            binding.inlineEddView.consignmentId = consignment.id.toString()
                            binding.inlineEddView.analyticsTrackCallback = this
                            // getLocalEdd is consumed as a Maybe, so either doOnSuccess or
                            // doOnComplete runs, never both. The trackState call therefore runs
                            // only when no local EDD is stored. The subscription is disposed on
                            // ON_PAUSE.
                            binding.inlineEddView.getLocalEdd().compose(defaultOptions<InlineEddEntity>(false))
                                .doOnError { binding.inlineEddView.visibility = View.GONE }
                                .doOnSuccess { updateEddView(consignment) }
                                .doOnComplete { trackState() }
                                .autoDisposable(Lifecycle.Event.ON_PAUSE)
                                .subscribe()
                        }
                        headerFragment?.updateProgressBar(consignment)
                        headerFragment?.updateNicknameText(consignment.nickname)

                        updateTrackingNumber(consignment)
                        updateHelpAndSupport(consignment)
                        updateMarkAsDelivered(consignment)

                        // The switch shows only for a logged-in user with the
                        // delivery_notification feature, and only if an article is undelivered or
                        // a delivered mark is set. Null articles count as none undelivered.
                        val showSetNotificationBtn = if (credentialStore.isLoggedIn()) {
                            val hasUndeliveredOrMarkedAsDelivered =
                                consignment.articles?.any { !it.trackStatus.equals("DELIVERED", true) } == true
                                    || consignment.isMarkedAsDelivered
                            hasUndeliveredOrMarkedAsDelivered && appConfigManager
                                .hasFeature("delivery_notification")
                        } else {
                            false
                        }
                        consignmentBinding.switchNotification.visibility =
                            if (showSetNotificationBtn) View.VISIBLE else View.GONE
                        // The checked state is set even while the switch is hidden, so it is
                        // correct if it shows later.
                        consignmentBinding.switchNotification.setActionChecked(consignment.hasNotification())

                        // The card shows only when every child is VISIBLE. For example, a gone
                        // markAsDelivered hides the whole card, while a card with no children
                        // counts as all visible.
                        consignmentBinding.optionsCardView.visibility = consignmentBinding.optionsCardView.children.all { view -> view.visibility == View.VISIBLE }.let {
                            if (it) View.VISIBLE else View.GONE
                        }

                        // The child cards are bound only once added, since an unattached fragment
                        // may have no views yet.
                        redirectFailedFragment?.run {
                            if (isAdded) {
                                bindConsignment(consignment)
                            }
                        }

                        val attemptedDelivery = attemptedDeliveryFragment
                        if (attemptedDelivery != null && attemptedDelivery.isAdded) {
                            // When the attempted_delivery feature is off, the attempted delivery
                            // card is left unchanged. The card itself decides whether it shows.
                            if (appConfigManager.hasFeature("attempted_delivery")) {
                                attemptedDelivery.bindConsignment(consignment)
                            }
                        }

                        deliveryOptionsFragment?.run {
                            if (isAdded) {
                                bindConsignment(consignment)
                            }
                        }

                        // An empty or null article list hides the articles card and shows the
                        // no-tracking-information text instead.
                        if (!consignment.articles.isNullOrEmpty()) {
                            articlesFragment?.showConsignment(consignment)
                            articlesFragment?.view?.visibility = View.VISIBLE
                        } else {
                            articlesFragment?.view?.visibility = View.GONE
                            consignmentBinding.trackingItemTextView
                                .setText(R.string.consignment_details_no_tracking_information)
                        }
                    }

                    // These run whether or not the header is visible, so analytics, the share menu
                    // and the dialogs always see the latest load.
                    this.consignment = consignment
                    // For example, size 2 becomes "2", which lets trackState send its state.
                    articleCount = consignment.size.toString()
                }, genericErrorConsumer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The ConsignmentLambda wrappers are stored rather than run, so the follow-up waits
            // until pendingActivityResultAction is invoked. Request code 1000 maps to variant 0
            // and 1001 to variant 1.
            pendingActivityResultAction = when (requestCode) {
                1000 -> {
                    { ConsignmentLambda(this, 0).invoke() }
                }
                1001 -> {
                    { ConsignmentLambda(this, 1).invoke() }
                }
                else -> null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        consignmentBinding = FragmentConsignmentBinding.inflate(
            inflater,
            container,
            false
        )
        return consignmentBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops every item already in the menu, so the share items are not added twice.
        menu.clear()
        inflater.inflate(R.menu.track_detail_menu, menu)
    }

    /**
     * A null article id goes straight to super. Each share item returns true even when there is no
     * activity or share text, so the tap is consumed without sharing. The nickname or tracking id
     * is sent along with the article id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        consignmentArticleId?.let { articleId ->
            when (item.itemId) {
                R.id.shareEmail -> {
                    activity?.let {
                        trackAction(
                            R.string.analytics_button,
                            R.string.analytics_track_details_share_by_email
                        )
                        consignment?.nicknameOrTrackingId?.let { shareText ->
                            ConsignmentHelper.sendShareEmailIntent(
                                it,
                                shareText,
                                articleId
                            )
                        }
                    }
                    true
                }
                R.id.shareSms -> {
                    activity?.let {
                        trackAction(
                            R.string.analytics_button,
                            R.string.analytics_track_details_share_by_sms
                        )
                        consignment?.nicknameOrTrackingId?.let { shareText ->
                            ConsignmentHelper.sendShareSmsIntent(
                                it,
                                shareText,
                                articleId
                            )
                        }
                    }
                    true
                }
                R.id.shareText -> {
                    activity?.let {
                        trackAction(
                            R.string.analytics_button,
                            R.string.analytics_track_details_share
                        )
                        consignment?.nicknameOrTrackingId?.let { shareText ->
                            ConsignmentHelper.shareTextIntent(
                                it,
                                shareText,
                                articleId
                            )
                        }
                    }
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } ?: super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        // Runs the deferred action after super.onResume().
        doOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's overflow icon is replaced by the share drawable, since the overflow menu
        // holds the share items.
        consignmentBinding.headerContainer.toolbar.overflowIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_share, null)

        // The cards are looked up before anything below uses them. The animation, observers and
        // first render all assume these fields are already set.
        headerFragment = childFragmentManager.findFragmentById(R.id.deliveryDetailsCardView) as ConsignmentHeaderFragment?
        redirectFailedFragment = childFragmentManager.findFragmentById(R.id.redirect_failed_fragment) as RedirectFailedFragment?
        deliveryOptionsFragment = childFragmentManager.findFragmentById(R.id.delivery_options_fragment) as DeliveryOptionsFragment?
        attemptedDeliveryFragment = childFragmentManager.findFragmentById(R.id.attempted_delivery_fragment) as AttemptedDeliveryFragment?
        articlesFragment = childFragmentManager.findFragmentById(R.id.trackDetailsCardView) as ConsignmentArticlesFragment?

        arguments?.getString("consignment_detail_transition_name")?.let { transitionName ->
            headerFragment?.view?.transitionName = transitionName + this@ConsignmentFragment.consignmentArticleId
        }

        val onConsignmentAnimated = Consumer<Consignment> { this.consignment = it }
        // This is the reload step that ends every path below.
        val extraInstructions = Runnable { onRefresh() }

        // Every visible path ends in onRefresh. It runs at once when there is no animated
        // consignment or no view or activity. Otherwise the consignment handed over by the list
        // screen is shown straight away and the cards slide in, and the network reload starts
        // once the overlay of the list item has faded.
        if (isVisible) {
            val consignment = ConsignmentFragmentAnimator.consignment
            if (this.view != null && activity != null && consignment != null) {
                onConsignmentAnimated.accept(consignment)
                headerFragment?.updateNicknameText(consignment.nickname)
                headerFragment?.updateMerchantBranding(consignment)
                updateTrackingNumber(consignment)
                headerFragment?.updateEddView(consignment)
                headerFragment?.updateProgressBar(consignment)
                if (consignment.articles != null) {
                    articlesFragment?.showConsignment(consignment)
                }
                updateHelpAndSupport(consignment)
                updateMarkAsDelivered(consignment)

                // The display height in pixels, size.y, is handed to slideInView for each card.
                val size = Point()
                activity?.windowManager?.defaultDisplay?.getSize(size)
                listOfNotNull(headerFragment?.view, articlesFragment?.view).forEach {
                    ConsignmentFragmentAnimator.slideInView(size.y, it)
                }
                // Over 250 ms the overlay fades to 0. withEndAction then runs onRefresh, so the
                // network reload waits for the fade to finish.
                consignmentBinding.extraTransitionLayout.overlayView
                    .animate()
                    .alpha(0f)
                    .setDuration(250L)
                    .setListener(ExtraTransitionListener(this@ConsignmentFragment))
                    .withEndAction(extraInstructions)
                    .start()
            } else {
                extraInstructions.run()
            }
        }

        // The return transition slides the toolbar out toward the top over 500 ms and fade-slides
        // the delivery options. isTransitionGroup makes each group animate as a single unit.
        this.view?.run {
            val bigHeadToolbar = findViewById<ViewGroup>(R.id.bigHeadToolbar)
            val deliveryOptionsFragment = findViewById<ViewGroup>(R.id.delivery_options_fragment)
            val slideAnimation: Transition = Slide(Gravity.TOP).apply {
                duration = 500L
                bigHeadToolbar?.let { addTarget(it) }
                bigHeadToolbar?.isTransitionGroup = true
            }
            val fadeSlideAnimation: Transition = FadeSlide().apply {
                deliveryOptionsFragment?.let { addTarget(it) }
                deliveryOptionsFragment?.isTransitionGroup = true
            }
            TransitionSet().apply {
                addTransition(slideAnimation)
                addTransition(fadeSlideAnimation)
                interpolator = CustomInterpolator()
            }.also {
                returnTransition = it
            }
        }

        // Alerts raised by the delivery options card are shown here, with a null message shown as
        // an empty string.
        deliveryOptionsFragment?.alertLiveData.observeEvent { (alertType, message) ->
            showAlert(alertType, message ?: "")
        }

        // This fragment is the swipe listener, so a pull runs onRefresh.
        consignmentBinding.refreshLayout.setOnRefreshListener(this)
        consignmentBinding.refreshLayout.setColorSchemeResources(R.color.AP_Color_Primary)

        // These two wait on refreshSubject, so analytics state and real app review prompts only
        // start once a consignment load has completed.
        headerFragment?.let {
            // Because a CompletableSubject replays completion to late subscribers, these still
            // fire if the first load completed before they subscribed.
            refreshSubject.autoDisposable().subscribe { trackState() }
            refreshSubject.autoDisposable().subscribe { observeAppReviewEvents(true) }
        }
        // Once loaded, the screen opens what its deep link asked for, or the preferences dialog.
        refreshSubject.autoDisposable().subscribe(ConsignmentCallback(this, 3))

        // Hides the NPS sheet up front, since showAppFeedbackPrompt treats a shown sheet as a
        // survey in progress.
        hideBottomSheet()

        fragmentViewModel.run {
            // The dialog flag is set only when the saved state asks for it, the user is logged in
            // and delivery_notification is on. If any one is missing, the flag is false.
            val showPreferencesDialog =
                savedState.get<Boolean>("show_consignment_preferences_dialog") == true && credentialStore.isLoggedIn()
                    && appConfigManager.hasFeature(
                    "delivery_notification"
                )
            this.shouldShowPreferencesDialog = showPreferencesDialog
        }
        fragmentViewModel.events.observeEvent { ConsignmentFragmentEventHandler(this, 3).invoke(it) }

        // Both the update result and its error are handled through ConsignmentFragmentEventHandler
        // variants bound to this fragment.
        preferencesViewModel.run {
            val data = consignmentPreferencesUpdateResult
            // A completed preferences update sets the nickname and reloads the consignment.
            data.observeSingleUseData { ConsignmentFragmentEventHandler(this@ConsignmentFragment, 4).invoke(it) }
            observeErrorEvent(data) { ConsignmentFragmentEventHandler(this@ConsignmentFragment, 5).invoke(it) }
        }

        npsSurveyViewModel.run {
            npsStartSurveyPromptLiveData.observeNonNull { ConsignmentFragmentCallback(this@ConsignmentFragment, 0).invoke(it) }
            // Each NPS survey update either opens the survey or, when it closes, may trigger the
            // add-article review prompt, subject to the checks in showAppFeedbackPrompt.
            npsSurveyLiveData.observe { ConsignmentFragmentEventHandler(this@ConsignmentFragment, 6).invoke(it) }

            // Registers the review observers with requests suppressed before any load has run. The
            // refreshSubject subscriber later replaces them with active ones, because
            // observeAppReviewEvents removes earlier observers first.
            observeAppReviewEvents(false)
            loadStartSurveyPrompt()
        }
    }

    /**
     * Sends only buildAnalyticsParams with the action, not the fuller map built by trackState().
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedActionWithData(
            AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
            buildAnalyticsParams() as Map<String, Any>, *actionResId
        )
    }

    override fun trackState() {
        // Nothing is sent until the fragment is added and a load has set articleCount.
        if (!isAdded || TextUtils.isEmpty(articleCount)) return

        val stateMap: MutableMap<String, Any?> = buildAnalyticsParams()
        val consignment = this.consignment
        val merchant = consignment?.merchant

        deliveryOptionsFragment?.let { deliveryOptionsFragment ->
            if (deliveryOptionsFragment.isVisible) {
                // Safe drop counts as eligible when the enable-ATL option shows or when
                // AtlStatusHelper allows undo for the current ATL status.
                var canShowUndoATL = deliveryOptionsFragment.shouldShowEnableAtl()

                if (!canShowUndoATL) {
                    canShowUndoATL =
                        AtlStatusHelper.canShowUndoAtl(deliveryOptionsFragment.consignment.atlStatus)
                }

                // These delivery option fields are added only while that card is visible.
                stateMap.putAll(
                    mapOf(
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_login_status),
                            deliveryOptionsFragment.getString(
                                if (deliveryOptionsFragment.credentialStore.isLoggedIn()) R.string.analytics_logged_in else R.string.analytics_logged_out
                            )
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_login_apcn),
                            deliveryOptionsFragment.credentialStore.getApcn()
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_redirect_eligible),
                            deliveryOptionsFragment.consignment.articleRedirect
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_safe_drop_eligible),
                            canShowUndoATL
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_safe_drop_ineligibility),
                            deliveryOptionsFragment.consignment.velveRixIneligibility?.code
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_redirect_ineligibility),
                            deliveryOptionsFragment.consignment.redirectIneligibility?.code
                        )
                    )
                )
            }
        }

        // EDD details from the header card
        headerFragment?.let { headerFragment ->
            val headerFragmentStateMaps = HashMap<String, Any?>()

            // The inline EDD value is chosen in order. A visible inline date gives manual, else a
            // visible EDD layout gives yes, else a visible inline view gives no, else other.
            // putAll later overwrites the base tracking number and EDD status with the header's
            // values.
            if (headerFragment.isAdded) {
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_article_tracking_number)] =
                    headerFragment.consignment?.id
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_status)] =
                    headerFragment.binding.flightStatusView.type
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_inline_edd)] =
                    headerFragment.getString(
                        if (headerFragment.binding.inlineEddView.binding.inlineEddViewDate.root.visibility == View.VISIBLE) {
                            R.string.analytics_manual
                        } else {
                            if (headerFragment.binding.eddLayout.visibility == View.VISIBLE) {
                                R.string.yes
                            } else {
                                if (headerFragment.binding.inlineEddView.visibility == View.VISIBLE) {
                                    R.string.analytics_no
                                } else {
                                    R.string.analytics_other
                                }
                            }
                        }
                    )
                // Dates are sent only when an EDD is on screen. A single date wins, otherwise each
                // present end of the range is sent, all in yyyy-MM-dd format.
                if (headerFragment.binding.eddLayout.visibility == View.VISIBLE ||
                    headerFragment.binding.inlineEddView.binding.inlineEddViewDate.root.visibility == View.VISIBLE
                ) {
                    headerFragment.analyticsEdd?.let {
                        if (it.analyticsEddDate != null) {
                            headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_single_date)] =
                                headerFragment.dateUtil.formatDate("yyyy-MM-dd", it.analyticsEddDate)
                        } else {
                            it.analyticsEddDateRange?.let { range ->
                                range.first?.let { date ->
                                    headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_date_from)] =
                                        headerFragment.dateUtil.formatDate(
                                            "yyyy-MM-dd", date
                                        )
                                }
                                range.second?.let { date ->
                                    headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_date_to)] =
                                        headerFragment.dateUtil.formatDate(
                                            "yyyy-MM-dd", date
                                        )
                                }
                            }
                        }
                    }
                }
            }

            stateMap.putAll(headerFragmentStateMaps)
        }

        stateMap[getString(R.string.analytics_track_redirect_status)] =
            consignment?.redirectStatus?.lowercase(Locale.ENGLISH)

        stateMap[getString(R.string.analytics_track_details_dynamic_comms_id)] =
            consignment?.dynamicComms?.messageId

        stateMap[getString(R.string.analytics_track_details_timewindow_display)] =
            getString(if (consignment?.timeWindow == null) R.string.no else R.string.yes)

        // A late status gives late before 7PM and very late after. With no status, passedWindow
        // true gives passed, else on time. Any other status gives passed or early the same way.
        // For example, status null with passedWindow true gives passed.
        var timeWindowValue: Int? =
            consignment?.timeWindow?.let {
                val passedWindowValue =
                    R.string.analytics_track_details_timewindow_value_passed
                if (it.onTimeStatus == getString(R.string.edd_delivery_time_window_ontime_status_late)) {
                    if (dateUtil.isBefore7PM()) R.string.analytics_track_details_timewindow_value_late
                    else R.string.analytics_track_details_timewindow_value_very_late
                } else if (it.onTimeStatus == null) {
                    if (it.passedWindow == true) passedWindowValue else R.string.analytics_track_details_timewindow_value_ontime
                } else {
                    if (it.passedWindow == true) passedWindowValue else R.string.analytics_track_details_timewindow_value_early
                }
            }
        // An onboard event yesterday overrides whichever time-window value was chosen above.
        if (consignment != null
            && ConsignmentTimeWindowHelper.onBoardEventIsYesterday(consignment, dateUtil) == true
        ) {
            timeWindowValue = R.string.analytics_track_details_timewindow_value_nextdaye
        }
        timeWindowValue?.let {
            stateMap[getString(R.string.analytics_track_details_timewindow_value)] = getString(it)
        }

        stateMap[getString(R.string.analytics_track_details_track_carbon_neutral)] =
            getString(if (consignment?.carbonNeutral == true) R.string.analytics_yes else R.string.analytics_no)

        stateMap[getString(R.string.analytics_track_details_article_matched)] =
            getString(if (consignment?.userOwnership == true) R.string.analytics_yes else R.string.analytics_no)

        stateMap[getString(R.string.analytics_track_details_merchant_brand)] =
            getString(if (merchant != null) R.string.analytics_yes else R.string.analytics_no)

        stateMap[getString(R.string.analytics_track_details_merchant_brand_display_name)] =
            merchant?.displayName

        // Logged-out users get the not-logged-in value. Logged-in users get yes only when the
        // consignment allows viewing the image and safe_drop_image is on; otherwise they get no.
        stateMap[getString(R.string.analytics_velverix_button)] =
            getString(if (!credentialStore.isLoggedIn()) {
                R.string.analytics_velverix_button_not_loggedin
            } else {
                if (consignment != null && consignment.canViewVelveRixImage()
                    && appConfigManager.hasFeature("safe_drop_image")
                ) {
                    R.string.yes
                } else {
                    R.string.no
                }
            })

        // The state is sent from lifecycleScope, so it is dropped if the lifecycle ends first.
        lifecycleScope.launch {
            analyticsManager.trackNamedStateWithData(
                AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                stateMap as Map<String, Any>
            )
        }
    }

    companion object {}

    /**
     * This overload sends only buildAnalyticsParams(), not the fuller state map built by trackState().
     */
    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackNamedStateWithData(
            AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
            buildAnalyticsParams() as Map<String, Any>, *stateResId
        )
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once; the top progress bar shown by loadConsignment
        // marks the reload instead.
        consignmentBinding.refreshLayout.isRefreshing = false
        // The header's time window and nickname are redrawn from the current consignment before
        // the reload, so the header is current even while the network call runs.
        consignment?.let { headerFragment?.updateTimeWindow(it) }
        if (consignment != null) {
            headerFragment?.updateNicknameText(consignment?.nickname)
        }

        // Uses the default refresh = true path.
        loadConsignment(consignmentArticleId)
    }

    override fun onButtonClicked(button: android.util.Pair<Int, Int>, requestCode: Int, data: Any?) {
        // The primary button goes to the base handling. The secondary button posts a sign-up
        // event. Any other button does nothing.
        if (button == PropositionView.ButtonRes.primaryRes) {
            super.onButtonClicked(button, requestCode, data)
        } else if (button == PropositionView.ButtonRes.secondaryRes) {

            val model = fragmentViewModel
            var deeplink: String? = null
            // A deep link is set only for request code 1000. It uses the saved "deeplink" if
            // present, or else builds one from a template by substituting the saved article id and
            // a host. Other codes post null.
            if (requestCode == 1000) {
                val savedStateHandle = model.savedState
                deeplink = savedStateHandle.get<String>("deeplink")
                    ?: savedStateHandle.get<String>("consignment_article_id")
                        ?.let {
                            "https://{host}/mypost/track/details/{id}/nominate"
                                .replace("{id}", it)
                                .replace("{host}", "parcels.example")
                        }
            }
            // postValue hands the event to the main thread, where the events observer registered
            // in onViewCreated receives it. If several are posted before dispatch, only the last
            // is delivered.
            model.events.postValue(ConsignmentFragmentViewModel.Events.SignUp(requestCode, deeplink))
        }
    }
}
