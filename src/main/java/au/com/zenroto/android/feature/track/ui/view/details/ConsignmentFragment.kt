package au.com.zenroto.android.feature.track.view.details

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
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.atl.model.AtlStatusHelper
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder
import au.com.zenroto.android.feature.base.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.activity.webbrowser.AppendToUrlHandler
import au.com.zenroto.android.feature.base.animation.animation.CustomInterpolator
import au.com.zenroto.android.feature.base.animation.animation.FadeSlide
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.view.LeprechaunView
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.helpandsupport.ContextualHelpActivity__IntentBuilder
import au.com.zenroto.android.feature.helpandsupport.ContextualHelpFragment.Content
import au.com.zenroto.android.feature.helpandsupport.ContextualHelpFragment.ContextualHelp
import au.com.zenroto.android.feature.nps.compose.screen.NPSSurveyViewModel
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.HensonNavigator
import au.com.zenroto.android.feature.track.animation.ConsignmentListItemEnterTransition
import au.com.zenroto.android.feature.track.databinding.FragmentConsignmentBinding
import au.com.zenroto.android.feature.track.helper.ConsignmentHelper
import au.com.zenroto.android.feature.track.helper.ConsignmentListItemViewHelper
import au.com.zenroto.android.feature.track.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.canViewVelveRixImage
import au.com.zenroto.android.feature.track.model.domain.hasAttemptedDeliveryEvent
import au.com.zenroto.android.feature.track.model.domain.isInternationalTracking
import au.com.zenroto.android.feature.track.model.domain.isStarTrack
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

class ConsignmentFragment : BaseTrackFragment(), SwipeRefreshLayout.OnRefreshListener,
    PropositionView.OnUserActionListener {

    private var binding: FragmentConsignmentBinding by bindingLifecycle()

    /**
     * Completed by the first load that reaches onComplete. A CompletableSubject ignores any later
     * onComplete, so what waits on it runs once per fragment instance. A subscriber added after
     * completion fires straight away.
     */
    private val headerSubject = CompletableSubject.create()
    private val nicknameSubject = PublishSubject.create<String>()
    private val npsSurveyViewModel by viewModels<NPSSurveyViewModel>()
    private val preferencesViewModel by viewModels<ConsignmentPreferencesViewModel>()
    private val viewModel by viewModels<ConsignmentFragmentViewModel>()

    private var consignment: Consignment? = null
    private var consignmentArticleId: String? = null
    private var articleCount: String? = null
    private var contextualHelp: ContextualHelp? = null
    private var subscription: Disposable? = null
    private var doOnResume: () -> Unit = {
        //default no-op
    }

    // Set from onActivityResult depending on the request code
    private var onActivityResultAction: (() -> Unit)? = null

    override val analyticsTrackRes = R.string.analytics_track_details

    override fun alertView(): LeprechaunView {
        return binding.bigHeadContainer.binding.alertView
    }

    //fragments
    private var headerFragment: ConsignmentHeaderFragment? = null
    private var redirectFailedFragment: RedirectFailedFragment? = null
    private var deliveryOptionsFragment: DeliveryOptionsFragment? = null
    private var attemptedDeliveryFragment: AttemptedDeliveryFragment? = null
    private var articlesFragment: ConsignmentArticlesFragment? = null
    private var propositionView: PropositionView? = null

    private val activityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult? ->
        onActivityResultCallback(result)
    }

    private fun onActivityResultCallback(result: ActivityResult?) {
    }

    // Asks for an app review after an article was added, unless the NPS prompt is showing
    fun showAddArticleAppReview() {
        // Needs the show_app_feedback argument and a hidden NPS placeholder, so the review prompt
        // never shows over the survey prompt. The delay is 0.
        if (arguments?.getBoolean("show_app_feedback", false) == true
            && binding.placeholderNPSSurveyPrompt.root.visibility != View.VISIBLE
        ) {
            promptAppReview(AppReviewManager.AppReviewEvent.AddArticle, 0L)
        }
    }

    /**
     * Returns an empty map when the fragment isn't added, because getString needs an attached
     * context and would throw.
     */
    private fun analyticsData(): HashMap<String, Any?> {
        val data = hashMapOf<String, Any?>()

        if (isAdded) {
            data[getString(R.string.analytics_track_details_article_count)] = articleCount
            data[getString(R.string.analytics_track_details_article_tracking_number)] = consignment?.id
            data[getString(R.string.analytics_track_details_edd_status)] =
                headerFragment?.binding?.flightStatusView?.type
            headerFragment?.eddLateTypeRes?.let { lateTypeRes ->
                data[getString(R.string.analytics_track_details_edd_late_type)] = getString(lateTypeRes)
            }
            // Locale.ENGLISH keeps lowercasing independent of the device locale. For example, a
            // Turkish locale would map "I" to a dotless i.
            data[getString(R.string.analytics_track_details_track_status)] =
                consignment?.milestoneStatus?.lowercase(Locale.ENGLISH)
        }

        return data
    }

    fun hideBottomSheet() {
        binding.placeholderNPSSurveyPrompt.root.visibility = View.GONE
        BottomSheetBehavior.from(binding.npsSurveyPrompt).state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val view = PropositionView(context)
        view.setOnUserActionListener(this)
        propositionView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        consignmentArticleId = arguments?.getString("consignment_article_id")

        // Counts each creation of this fragment with show_app_feedback set while
        // PREF_SHOW_APP_REVIEW is false, for example 2 becomes 3. Once that flag is true the count
        // stops growing. apply() writes asynchronously.
        if (arguments?.getBoolean("show_app_feedback", false) == true) {
            if (!appReviewManager.appReviewPreferences().sharedPreferences.getBoolean("PREF_SHOW_APP_REVIEW", false)) {
                val preferences = appReviewManager.appReviewPreferences().sharedPreferences
                val addArticleCount = preferences.getInt("PREF_ADD_ARTICLE_COUNT", 0) + 1
                preferences.edit().putInt("PREF_ADD_ARTICLE_COUNT", addArticleCount).apply()
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        binding.helpAndSupportBtn.clicks()
            .subscribe {
                analyticsManager.trackAction(
                    AnalyticsUtil.getPageName(context, *getIntegratedTrackRes()),
                    mapOf(getString(R.string.analytics_track_list_tracking_number_data) to contextualHelp?.trackingId),
                    R.string.analytics_button, R.string.analytics_help_and_support_get_help
                )

                // Logged-in users with help content get either the in-app browser with the article
                // id, a session cookie and source params (WEB), or the contextual help activity.
                // All other cases open the anonymous help link.
                if (credentialStore.isLoggedIn() && contextualHelp != null) {
                    if (contextualHelp?.content == Content.WEB) {
                        context?.let {
                            webBrowserLauncher.WebBrowserConfig().apply {
                                trackingName = "Help & Support contextual help"
                                sourceTrack = this@ConsignmentFragment.sourceTrack
                                trackUrlParams = mapOf(Pair("articleId", contextualHelp?.trackingId))
                                launchAnonymousContextualHelp = false
                                sendUAParam = true
                                sendSourceParam = true
                                trackEvent = R.string.analytics_contextual_help
                                title = getString(R.string.help_and_support)
                                sessionCookie = true

                                addHandler(AppendToUrlHandler(lifecycleScope, { }, { }))
                            }.launch(it)
                        }
                    } else {
                        val state = HensonNavigator.gotoContextualHelpActivity(context)
                        val bundler = state.bundler
                        bundler.b("contentType", contextualHelp)
                        val nextState = BaseActivity__IntentBuilder.getNextState(
                            bundler,
                            state.allSetState as ContextualHelpActivity__IntentBuilder.AllSet
                        ) as ContextualHelpActivity__IntentBuilder.ResolvedAllSet
                        nextState.sourceTrack(sourceTrack)
                        startActivity(nextState.build())
                        // Slides the contextual help activity up over a fading-out current screen.
                        activity?.overridePendingTransition(
                            R.anim.dialog_slide_up,
                            android.R.anim.fade_out
                        )
                    }
                } else {
                    context?.let {
                        webBrowserLauncher.WebBrowserConfig().apply {
                            trackingName = "Anonymous Help link"
                            launchAnonymousContextualHelp = true

                            addHandler(AppendToUrlHandler(lifecycleScope, { }, { }))
                        }.launch(it)
                    }
                }
            }

        binding.removeTrack.clicks().subscribe {
            val itemCount = consignment?.size
            // A null size or a size of 1 or less gives the single-item message. Only sizes above 1
            // insert the count.
            val dialogMessage = if (itemCount != null && itemCount > 1) {
                getString(R.string.consignment_details_delete_multiple_item, itemCount.toString())
            } else {
                getString(R.string.consignment_details_delete_single_item)
            }

            trackAction(
                R.string.analytics_button,
                R.string.analytics_delete
            )

            trackState(
                R.string.analytics_alert,
                R.string.analytics_delete
            )

            context?.let { it1 ->
                CustomDialogBuilder(it1).apply {
                    setMessage(dialogMessage)
                    // The lambda reads consignment when the button is tapped, not when the dialog
                    // is built, so a reload in between changes what is removed.
                    setPositiveButton(
                        R.string.remove,
                        R.color.AP_Color_Crimson
                    ) { viewModel.removeConsignment(consignment) }
                    setNegativeButton(R.string.cancel) { }
                    show()
                }
            }
        }

        binding.markAsDelivered.clicks().subscribe {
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

            analyticsManager.trackAction(
                AnalyticsUtil.getPageName(context, *getIntegratedTrackRes()),
                analyticsData,
                R.string.analytics_button, R.string.analytics_mark_as_delivered
            )

            // A missing consignment counts as 1, so the title and body use the singular plural
            // forms.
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
                    setTitle(dialogTitleRes)
                    setMessage(dialogMessageRes)
                    setConfirmButton(R.string.mark_as_delivered, { viewModel.markAsDelivered(consignment) })
                    setNegativeButton(R.string.cancel, null)
                    show()
                }
            }
        }

        binding.switchNotification.clicks()
            .subscribe { viewModel.onNotificationSwitchClicked(consignment) }
    }

    private fun observeAppReviewEvents(isVisible: Boolean) {

        // Observers are removed before re-observing, so each call replaces the earlier
        // subscription rather than adding one. The call from onViewCreated passes false, which
        // drops review events until the first completed load re-observes with true.
        listOf(
            deliveryOptionsFragment?.appReviewEvent,
            articlesFragment?.appReviewEvent
        )
            .forEach { event ->
                event?.removeObservers(viewLifecycleOwner)
                observeEvent(event) { (appReviewEvent, delay) ->
                    if (isVisible) {
                        promptAppReview(appReviewEvent, delay)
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

    private fun updateHelpAndSupport(consignment: Consignment) {
        // Help is offered when the feature is on and the user is logged in or nothing is delivered
        // yet. An anonymous user with a delivered article gets null, which makes the button open
        // the anonymous help link.
        if (appConfigManager.isFeatureEnabled("track_help_support")
            && (credentialStore.isLoggedIn() || countDeliveredArticles(consignment) <= 0)) {
            // The branches are tried in order. A single article delivered gives SINGLE with the
            // article id. For 5 articles, 2 delivered gives MULTI_PARTIAL and 5 delivered gives
            // MULTI_FULL, both with the consignment id. Nothing delivered gives WEB with the first
            // article id.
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
            contextualHelp = null
        }


        // Hide the help button for StarTrack & international tracking
        if (consignment.isInternationalTracking() == true || consignment.isStarTrack() == true) {
            // This only hides the button. Nothing in this method makes it visible again.
            binding.helpAndSupportBtn.visibility = View.GONE
        }
    }

    /**
     * Shown only when there is at least one article, at least one is not DELIVERED (ignoring
     * case), the consignment isn't already marked delivered, and mark_as_delivered is enabled. A
     * null or empty article list hides it.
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
                && appConfigManager.isFeatureEnabled("mark_as_delivered")

        binding.markAsDelivered.setTitle(getString(R.string.mark_as_delivered))
        binding.markAsDelivered.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateTrackingNumber(consignment: Consignment) {
        headerFragment?.let { headerFragment ->
            var trackingNumber: String? = consignment.id

            // With more than one item, the tracking number line includes the count, for example
            // the id and "3" for three items. A null or empty id with one item shows an empty
            // string.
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

    fun loadConsignment(articleId: String?) {
        // A null id does nothing: the previous load is not disposed and no progress bar shows.
        if (articleId == null) return

        subscription?.dispose()
        val consignmentObservable = trackManager.getConsignment(articleId)
            .compose(defaultOptions(false))
        showTopProgressBar()
        // Only the newest load stays subscribed, because the previous one was disposed first. An
        // error stops the pull-to-refresh spinner and goes to genericErrorConsumer. The top
        // progress bar is hidden after success or error.
        subscription =
            consignmentObservable
                .compose(ObservableTransformer<Consignment, Consignment> { upstream ->
                    upstream.doOnError { binding.bigHeadContainer.pullToRefresh.isRefreshing = false }
                })
                .doAfterTerminate { hideTopProgressBar() }
                .doOnComplete { headerSubject.onComplete() }
                .autoDisposable()
                .subscribe({ consignment ->
                    if (headerFragment?.isVisible == true) {
                        // View updates only happen while the header fragment is visible. The
                        // consignment and articleCount below are stored either way.
                        if (EstimatedDeliveryDateHelper.shouldShowEDD(
                                consignment.milestoneStatus,
                                consignment.deliveredByDateISO,
                                consignment.estimatedDeliveryDateRange
                            )
                        ) {
                            binding.disclaimerTextView.visibility = View.VISIBLE
                        } else {
                            binding.disclaimerTextView.visibility = View.GONE
                        }
                        val hasLatestEvent = consignment.latestEvent != null
                        binding.localTimeTextView.visibility = if (hasLatestEvent) View.VISIBLE else View.GONE

                        // A time window replaces the EDD views and always hides the disclaimer.
                        // This has to come after the disclaimer decision above, or that decision
                        // would win.
                        if (consignment.timeWindow == null) {
                            headerFragment?.updateEddViews(consignment)
                        } else {
                            headerFragment?.updateTimeWindow(consignment)
                            binding.disclaimerTextView.visibility = View.GONE
                        }

                        headerFragment?.let { headerFragment ->
                            if (ConsignmentTimeWindowHelper.isComingToday(consignment)) {
                                // For a delivery coming today, an onboard event from yesterday
                                // shows the EDD layout with the delayed time window and the
                                // onboard date. An onboard event from today shows the time window.
                                // Anything else hides the EDD layout.
                                if (ConsignmentTimeWindowHelper.onBoardEventIsYesterday(
                                        consignment,
                                        headerFragment.analyticsDateUtil
                                    ) == true
                                ) {
                                    headerFragment.binding.eddLayout.visibility = View.VISIBLE
                                    ConsignmentTimeWindowHelper.showTimeWindowDelayed(headerFragment.binding)
                                    headerFragment.binding.etaDescriptionLayout.visibility = View.GONE
                                    val onboardEventTimestamp =
                                        ConsignmentTimeWindowHelper.onBoardWithDriverEventTime(consignment)
                                    if (onboardEventTimestamp != null) {
                                        headerFragment.binding.deliveryDateTextView.text =
                                            headerFragment.analyticsDateUtil.formatCompleteOrdinalDayMonth(
                                                Date(onboardEventTimestamp)
                                            )
                                    }
                                } else if (ConsignmentTimeWindowHelper.onBoardEventIsToday(
                                        consignment,
                                        headerFragment.analyticsDateUtil
                                    ) == true
                                ) {
                                    headerFragment.updateTimeWindow(consignment)
                                } else {
                                    headerFragment.binding.eddLayout.visibility = View.GONE
                                }
                            }
                        }

                        headerFragment?.run {
                            this.consignment = consignment
                            binding.consignmentDetailsView.setConsignmentDetails(consignment)
                            updateMerchantBranding(consignment)
                            binding.articleInlineEddView.setConsignmentId(consignment.id.toString())
                            binding.articleInlineEddView.setAnalyticsTrackCallback(this)
                            // The inline EDD subscription is tied to ON_PAUSE, so it ends when the
                            // fragment pauses rather than when the view is destroyed.
                            binding.articleInlineEddView.localEdd.g(defaultOptions(false))
                                .doOnError { binding.articleInlineEddView.visibility = View.GONE }
                                .doOnSuccess { updateEddViews(consignment) }
                                .doOnComplete { trackState() }
                                .to(autoDisposable(Lifecycle.Event.ON_PAUSE))
                                .subscribe()
                        }
                        headerFragment?.updateProgressBar(consignment)
                        headerFragment?.setNicknameText(consignment.nickname)

                        updateTrackingNumber(consignment)
                        updateHelpAndSupport(consignment)
                        updateMarkAsDelivered(consignment)

                        // Logged-out users never see the switch. Logged-in users see it when the
                        // feature is on and some article is not DELIVERED or the consignment is
                        // marked delivered. A null article list counts as none undelivered.
                        val showSetNotificationBtn = if (credentialStore.isLoggedIn()) {
                            val hasUndeliveredOrMarkedAsDelivered =
                                consignment.articles?.any { !it.trackStatus.equals("DELIVERED", true) } == true
                                    || consignment.isMarkedAsDelivered
                            hasUndeliveredOrMarkedAsDelivered && appConfigManager
                                .isFeatureEnabled("delivery_notification")
                        } else {
                            false
                        }
                        binding.switchNotification.visibility =
                            if (showSetNotificationBtn) View.VISIBLE else View.GONE
                        binding.switchNotification.setActionChecked(consignment.hasNotification())

                        // The whole card is shown only when every child is visible, so one hidden
                        // child hides it. With no children all() is true, and the card shows. The
                        // result depends on the child visibilities at this point, so it must
                        // follow any code that changes them.
                        binding.optionsCardView.visibility = binding.optionsCardView.children.all { view -> view.visibility == View.VISIBLE }.let {
                            if (it) View.VISIBLE else View.GONE
                        }

                        redirectFailedFragment?.run {
                            if (isAdded) {
                                bindConsignment(consignment)
                            }
                        }

                        val attemptedDelivery = attemptedDeliveryFragment
                        if (attemptedDelivery != null && attemptedDelivery.isAdded) {
                            attemptedDeliveryFragment?.run {
                                // When the attempted_delivery feature is off, the attempted
                                // delivery view's visibility is left unchanged.
                                if (appConfigManager.isFeatureEnabled("attempted_delivery")) {
                                    val isAwaitingCollection = consignment.isAwaitingCollection &&
                                        consignment.hasAttemptedDeliveryEvent()
                                    // Shown for an attempted delivery, or for a consignment
                                    // awaiting collection that also has an attempted-delivery
                                    // event.
                                    if (consignment.isAttemptedDelivery || isAwaitingCollection) {
                                        this.viewModel.consignmentData.value = consignment
                                        observeEvent(this.viewModel.events) {
                                            updateFromConsignment(consignment)
                                        }
                                        this.binding.attemptedDeliveryView.visibility = View.VISIBLE
                                    } else {
                                        this.binding.attemptedDeliveryView.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        deliveryOptionsFragment?.run {
                            if (isAdded) {
                                bindConsignment(consignment)
                            }
                        }

                        // A null or empty article list hides the article card and shows the
                        // no-tracking message instead.
                        if (!consignment.articles.isNullOrEmpty()) {
                            articlesFragment?.showConsignment(consignment)
                            articlesFragment?.view?.visibility = View.VISIBLE
                        } else {
                            articlesFragment?.view?.visibility = View.GONE
                            binding.trackingItemTextView
                                .setText(R.string.consignment_details_no_tracking_information)
                        }
                    }

                    // articleCount is set only after a successful load. trackState returns early
                    // until then.
                    this.consignment = consignment
                    articleCount = consignment.size.toString()
                }, genericErrorConsumer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results set an action: 1000 maps to nominate and 1001 to login, and
            // other codes clear it. A non-OK result leaves the previous action in place.
            onActivityResultAction = when (requestCode) {
                1000 -> {
                    { viewModel.handleNominateResult(consignment) }
                }
                1001 -> {
                    { viewModel.handleLoginResult(consignment) }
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
        binding = FragmentConsignmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by the host or other fragments, so only the track detail menu shows.
        menu.clear()
        inflater.inflate(R.menu.track_detail_menu, menu)
    }

    /**
     * Without an article id every item falls through to super. The share items return true even
     * when there is no activity or no share text.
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
                        headerFragment?.shareText()?.let { shareText ->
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
                        headerFragment?.shareText()?.let { shareText ->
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
                        headerFragment?.shareText()?.let { shareText ->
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
        doOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bigHeadContainer.toolbar.overflowIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_share, null)

        // Nullable casts leave each field null when the fragment is missing from the layout. A
        // null consignment article id is appended to the transition name as "null".
        headerFragment = childFragmentManager.findFragmentById(R.id.deliveryDetailsCardView) as ConsignmentHeaderFragment?
        redirectFailedFragment = childFragmentManager.findFragmentById(R.id.redirect_failed_fragment) as RedirectFailedFragment?
        deliveryOptionsFragment = childFragmentManager.findFragmentById(R.id.delivery_options_fragment) as DeliveryOptionsFragment?
        attemptedDeliveryFragment = childFragmentManager.findFragmentById(R.id.attempted_delivery_fragment) as AttemptedDeliveryFragment?
        articlesFragment = childFragmentManager.findFragmentById(R.id.trackDetailsCardView) as ConsignmentArticlesFragment?

        arguments?.getString("consignment_detail_transition_name")?.let { transitionName ->
            headerFragment?.view?.transitionName = transitionName + this@ConsignmentFragment.consignmentArticleId
        }

        val onConsignmentAnimated = Consumer<Consignment> { this.consignment = it }
        val extraInstructions = Runnable { onRefresh() }

        // Every visible path ends in onRefresh. It runs at once when there is no animated
        // consignment or no view or activity. Otherwise it runs when the remove button finishes
        // sliding in, so the network reload starts after the entrance animation, about 400 + 300
        // ms.
        if (isVisible) {
            if (this.view != null && activity != null) {
                // A consignment handed over by the list screen is shown straight away, before the
                // network reload, so this screen can animate in with data already filled.
                val consignment = ConsignmentFragmentAnimator.animatedConsignment
                if (consignment != null) {
                    onConsignmentAnimated.accept(consignment)

                    // These casts are non-nullable, so both child fragments must be in the layout
                    // whenever an animated consignment is present. Otherwise the cast throws.
                    val prevScreenBottomCard = childFragmentManager.findFragmentById(R.id.trackDetailsCardView) as ConsignmentArticlesFragment
                    val prevScreenTopCard = childFragmentManager.findFragmentById(R.id.deliveryDetailsCardView) as ConsignmentHeaderFragment
                    // The overlay is only slid in when the shared-element transition is a
                    // ConsignmentListItemEnterTransition with at least one target. Otherwise it is
                    // hidden at once.
                    val listItemAnimator = sharedElementEnterTransition as Transition?
                    if (listItemAnimator != null && listItemAnimator.targets != null && listItemAnimator.targets.size > 0
                        && listItemAnimator is ConsignmentListItemEnterTransition
                    ) {
                        headerFragment?.binding?.consignmentDetailsView?.alpha = 0f
                        // Starts the overlay where the list item's last-scan row ended on the
                        // previous screen, then slides it to 0. For example, an item with bottom
                        // 800, height 200 and a lastScanLocationAndTime bottom of 150 gives 800 -
                        // (200 - 150) = 750.
                        binding.animatedViews.root.translationY = (listItemAnimator.targets[0].bottom
                            - (listItemAnimator.targets[0].height - listItemAnimator.targets[0].findViewById<View>(R.id.lastScanLocationAndTime).bottom)).toFloat()
                        binding.animatedViews.root
                            .animate()
                            .translationY(0f)
                            .setInterpolator(CustomInterpolator())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.animatedViews.root.visibility = View.GONE
                                }
                            })
                            .setDuration(300L)
                            ?.start()
                    } else {
                        binding.animatedViews.root.visibility = View.GONE
                    }

                    binding.animatedViews.root.animate().alpha(0f).setDuration(250L).start()
                    headerFragment?.binding?.consignmentDetailsView?.animate()?.alpha(1f)?.setDuration(200L)?.start()

                    val size = Point()
                    activity?.windowManager?.defaultDisplay?.getSize(size)
                    ConsignmentFragmentAnimator.initFragmentForAnimation(
                        this,
                        R.id.redirect_failed_fragment,
                        size.y,
                        { },
                        { redirectFailedFragment?.bindConsignment(consignment) }
                    )
                    ConsignmentFragmentAnimator.initFragmentForAnimation(
                        this,
                        R.id.delivery_options_fragment,
                        size.y,
                        { deliveryOptionsFragment?.bindConsignment(consignment) },
                        { }
                    )
                    ConsignmentFragmentAnimator.initFragmentForAnimation(
                        this,
                        R.id.attempted_delivery_fragment,
                        size.y,
                        { },
                        { }
                    )
                    headerFragment?.binding?.nicknameTextView?.text = consignment.nickname
                    headerFragment?.updateMerchantBranding(consignment)
                    updateTrackingNumber(consignment)
                    prevScreenTopCard.updateEddViews(consignment)
                    prevScreenTopCard.updateProgressBar(consignment)
                    if (consignment.articles != null) {
                        prevScreenBottomCard.showConsignment(consignment)
                    }
                    updateHelpAndSupport(consignment)
                    updateMarkAsDelivered(consignment)
                    headerFragment?.updateCarbonNeutral(consignment)
                    val animatedView: ConstraintLayout? = binding.animatedViews.root
                    if (animatedView != null) {
                        ConsignmentListItemViewHelper.setTrackListItemLocation(
                            animatedView,
                            consignment
                        )
                        ConsignmentListItemViewHelper.setTrackListItemMileStone(
                            animatedView,
                            consignment
                        )
                        ConsignmentListItemViewHelper.setTrackListItemEdd(
                            animatedView,
                            consignment
                        )
                        ConsignmentListItemViewHelper.setTrackListItemRedirectFailed(
                            animatedView,
                            consignment
                        )
                    }
                    this.view?.run {
                        val trackingItemTextView = findViewById<View>(R.id.trackingItemTextView)
                        ConsignmentFragmentAnimator.moveOffScreen(
                            size.y,
                            trackingItemTextView
                        )
                        trackingItemTextView
                            .animate()
                            .setInterpolator(CustomInterpolator())
                            .translationY(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    trackingItemTextView.translationY = 0f
                                }
                            })
                            .setStartDelay(400L)
                            .setDuration(300L)
                            .start()
                        trackingItemTextView.animate()
                            .alpha(1f)
                            .setStartDelay(400L)
                            .setDuration(300L)
                            .start()
                    }
                    // The details card is only pushed off-screen and resized when the first
                    // article has at least one detail. Otherwise it keeps its normal position and
                    // layout.
                    if ((consignment.articles?.firstOrNull()?.details?.size ?: 0) > 0) {
                        this.view?.run {
                            val trackDetailsCardView = findViewById<CardView>(R.id.trackDetailsCardView)
                            ConsignmentFragmentAnimator.moveOffScreen(size.y, trackDetailsCardView)
                            val maxWidth =
                                trackDetailsCardView.resources.getDimensionPixelSize(R.dimen.max_width_in_tablet)
                            // Caps the measuring width at max_width_in_tablet, less the card's
                            // horizontal padding. With a 1600 px screen, a 1000 px cap and 64 px
                            // padding this is 936. On a 720 px screen it is 656.
                            val detailViewWidth = if (size.x > maxWidth) {
                                maxWidth - ConsignmentFragmentAnimator.horizontalPadding(trackDetailsCardView)
                            } else {
                                size.x - ConsignmentFragmentAnimator.horizontalPadding(trackDetailsCardView)
                            }
                            val detailViewLayoutParam = trackDetailsCardView.layoutParams
                            var measuredHeight = 0
                            val verticalPadding =
                                trackDetailsCardView.paddingTop + trackDetailsCardView.paddingBottom
                            // Measures a throwaway ArticleDetailsView at the final width with
                            // unbounded height, so the card can be sized before it slides in. Its
                            // first child is a ViewGroup, so the card height is the sum of that
                            // group's children plus the card's vertical padding. For example,
                            // children of 120, 80 and 40 px with 16 px top and bottom padding give
                            // 272.
                            val detailView = ArticleDetailsView(context, null)
                            detailView.bind(consignment, 0)
                            detailView.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    detailViewWidth, View.MeasureSpec.EXACTLY
                                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            if (detailView.getChildAt(0) is ViewGroup) {
                                val detailsLayoutContainer = detailView.getChildAt(0) as ViewGroup
                                for (index in 0 until detailsLayoutContainer.childCount) {
                                    measuredHeight += detailsLayoutContainer.getChildAt(index).measuredHeight
                                }
                                measuredHeight += verticalPadding
                            } else {
                                measuredHeight = detailView.measuredHeight
                            }
                            detailViewLayoutParam.height = measuredHeight

                            // Extra space below the last article when there are several articles
                            val extraSpaceParam = trackDetailsCardView.layoutParams
                            val articles = consignment.articles
                            extraSpaceParam.height += if (articles != null && articles.size > 1) {
                                context.resources.getDimensionPixelSize(R.dimen.AP_7_unit)
                            } else {
                                0
                            }

                            // dynamic comms measureHeight
                            val dynamicCommsParam = trackDetailsCardView.layoutParams
                            val dynamicComms: Int
                            val comms: ConstraintLayout =
                                trackDetailsCardView.findViewById(R.id.dynamicComms)
                            dynamicComms =
                                if (comms.visibility == View.VISIBLE) {
                                    // Dynamic comms only add height when visible. The height is
                                    // measured at the detail width less the comms view's own
                                    // padding, plus its vertical margins when its params carry
                                    // margins. A hidden comms view adds 0.
                                    comms.measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                            detailViewWidth -
                                                ConsignmentFragmentAnimator.horizontalPadding(comms), View.MeasureSpec.EXACTLY
                                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                    )
                                    val marginParams = comms.layoutParams as? ViewGroup.MarginLayoutParams
                                    comms.measuredHeight + (
                                        if (marginParams != null) marginParams.topMargin + marginParams.bottomMargin else 0)
                                } else {
                                    0
                                }

                            dynamicCommsParam.height += dynamicComms

                            trackDetailsCardView.animate()
                                .setInterpolator(CustomInterpolator())
                                .translationY(0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        trackDetailsCardView.translationY = 0f
                                    }
                                })
                                .setStartDelay(400L)
                                .setDuration(300L)
                                .start()
                            trackDetailsCardView.animate()
                                .alpha(1f)
                                .setStartDelay(400L)
                                .setDuration(300L)
                                .start()
                        }
                    }
                    // Options, disclaimer and remove button start size.y pixels below their place,
                    // a full screen height, and slide back after the same 400 ms delay as the
                    // details card.
                    this.view?.run {
                        val optionsCardView = findViewById<View>(R.id.optionsCardView)
                        optionsCardView.translationY = size.y.toFloat()
                        optionsCardView.animate()
                            .setInterpolator(CustomInterpolator())
                            .translationY(0f)
                            .setStartDelay(400L)
                            .setDuration(300L)
                            .start()
                    }
                    this.view?.run {
                        val disclaimerTextView = findViewById<View>(R.id.disclaimerTextView)
                        val removeBtnContainer = findViewById<View>(R.id.removeBtnContainer)
                        val offset = size.y.toFloat()
                        disclaimerTextView.translationY = offset
                        removeBtnContainer.translationY = offset
                        disclaimerTextView.animate()
                            .setInterpolator(CustomInterpolator())
                            .translationY(0f)
                            .setStartDelay(400L)
                            .setDuration(300L)
                            .start()
                        removeBtnContainer.animate()
                            .setInterpolator(CustomInterpolator())
                            .translationY(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    extraInstructions.run()
                                }
                            })
                            .setStartDelay(400L)
                            .setDuration(300L)
                            .start()
                    }
                } else {
                    extraInstructions.run()
                }
            } else {
                extraInstructions.run()
            }
        }

        this.view?.run {
            val bigHeadToolbar = findViewById<ViewGroup>(R.id.bigHeadToolbar)
            val deliveryOptionsFragment = findViewById<ViewGroup>(R.id.delivery_options_fragment)
            val slideAnimation: Transition = Slide(Gravity.TOP).apply {
                duration = 500L
                addTarget(bigHeadToolbar)
                // As transition groups, the toolbar and delivery options container move as single
                // units in the return transition rather than child by child.
                bigHeadToolbar.isTransitionGroup = true
            }
            val slideAnimation2: Transition = FadeSlide().apply {
                addTarget(deliveryOptionsFragment)
                deliveryOptionsFragment.isTransitionGroup = true
            }
            TransitionSet().apply {
                addTransition(slideAnimation)
                addTransition(slideAnimation2)
                interpolator = CustomInterpolator()
            }.also {
                returnTransition = it
            }
        }

        observeEvent(deliveryOptionsFragment?.alertEvent) { (alertType, message) ->
            showAlert(alertType, message)
        }

        // reload the consignment when a nickname changes
        trackManager.nicknameUpdates
            .compose(defaultOptions(false))
            .onErrorComplete()
            .autoDisposable()
            .subscribe { nickname ->
                consignment?.nickname = nickname
                // The cached nickname is set before the refresh so onRefresh can show it at once.
                // onErrorComplete ends the stream quietly on error, and later nickname changes are
                // no longer seen.
                this@ConsignmentFragment.onRefresh()
            }

        binding.bigHeadContainer.pullToRefresh.setOnRefreshListener(this)
        binding.bigHeadContainer.pullToRefresh.setColorSchemeResources(R.color.AP_Color_Primary)

        // These two wait on headerSubject, so analytics state and real app review prompts only
        // start once a consignment load has completed.
        headerFragment?.let { headerFragment ->
            headerSubject.g(headerFragment.updateCompleted).autoDisposable().subscribe { trackState() }
            headerSubject.autoDisposable().subscribe { observeAppReviewEvents(true) }
        }

        // Hides the NPS placeholder up front, since showAddArticleAppReview treats a visible
        // placeholder as a survey in progress.
        hideBottomSheet()

        viewModel.run {
            val showPreferencesDialog =
                savedStateHandle.get<Boolean>("show_consignment_preferences_dialog") == true && credentialStore.isLoggedIn()
                    && appConfigManager.isFeatureEnabled(
                    "delivery_notification"
                )
            this.showPreferencesDialog = showPreferencesDialog
        }
        observeEvent(viewModel.events) { }

        preferencesViewModel.run {
            val data = consignmentPreferencesUpdateResult
            // A completed preferences update reloads the consignment.
            observeSingleUseData(data) { onRefresh() }
            observeErrorEvent(data) { }
        }

        npsSurveyViewModel.run {
            observeNonNull(npsStartSurveyPromptLiveData) { }
            // Each NPS survey update may trigger the add-article review prompt, subject to the
            // checks in showAddArticleAppReview.
            observe(npsSurveyLiveData) { showAddArticleAppReview() }

            observeAppReviewEvents(false)
            loadStartPromptState()
        }
    }

    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackAction(
            AnalyticsUtil.getPageName(context, *getIntegratedTrackRes()),
            analyticsData(), *actionResId
        )
    }

    override fun trackState() {
        // Nothing is sent until a load has set articleCount and while the fragment is detached.
        if (!isAdded || TextUtils.isEmpty(articleCount)) return

        val stateMap: MutableMap<String, Any?> = analyticsData()
        val consignment = this.consignment
        val merchant = consignment?.merchant

        deliveryOptionsFragment?.let { deliveryOptionsFragment ->
            if (deliveryOptionsFragment.isVisible) {
                // Safe drop counts as eligible when the fragment reports it, or when the ATL
                // status allows an undo.
                var canShowUndoATL = deliveryOptionsFragment.isVelveRixEligible()

                if (!canShowUndoATL) {
                    canShowUndoATL =
                        AtlStatusHelper.canShowUndoAtl(deliveryOptionsFragment.deliveryOptions().atlStatus)
                }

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
                            deliveryOptionsFragment.credentialStore.apcn
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_redirect_eligible),
                            deliveryOptionsFragment.deliveryOptions().articleRedirect
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_safe_drop_eligible),
                            canShowUndoATL
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_safe_drop_ineligibility),
                            deliveryOptionsFragment.deliveryOptions().velveRixIneligibility?.code
                        ),
                        Pair(
                            deliveryOptionsFragment.getString(R.string.analytics_track_redirect_ineligibility),
                            deliveryOptionsFragment.deliveryOptions().redirectIneligibility?.code
                        )
                    )
                )
            }
        }

        // EDD details from the header card
        headerFragment?.let { headerFragment ->
            val headerFragmentStateMaps = HashMap<String, Any?>()

            if (headerFragment.isAdded) {
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_article_tracking_number)] =
                    headerFragment.consignment?.id
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_status)] =
                    headerFragment.binding.flightStatusView.type
                // Inline EDD is reported by the first visible view in this order: manual layout,
                // EDD layout, inline EDD view. If none is visible, "other" is reported.
                headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_inline_edd)] =
                    headerFragment.getString(
                        if (headerFragment.binding.articleInlineEddView.binding.manualEddLayout.root.visibility == View.VISIBLE) {
                            R.string.analytics_manual
                        } else {
                            if (headerFragment.binding.eddLayout.visibility == View.VISIBLE) {
                                R.string.yes
                            } else {
                                if (headerFragment.binding.articleInlineEddView.visibility == View.VISIBLE) {
                                    R.string.analytics_no
                                } else {
                                    R.string.analytics_other
                                }
                            }
                        }
                    )
                // EDD dates are only reported while the EDD layout or manual EDD is visible. A
                // single date takes precedence over a range, and each end of a range is optional.
                if (headerFragment.binding.eddLayout.visibility == View.VISIBLE ||
                    headerFragment.binding.articleInlineEddView.binding.manualEddLayout.root.visibility == View.VISIBLE
                ) {
                    headerFragment.analyticsEdd?.let {
                        if (it.analyticsEddDate != null) {
                            headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_single_date)] =
                                headerFragment.analyticsDateUtil.formatDate("yyyy-MM-dd", it.analyticsEddDate)
                        } else {
                            it.analyticsEddDateRange?.let { range ->
                                range.first?.let { date ->
                                    headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_date_from)] =
                                        headerFragment.analyticsDateUtil.formatDate(
                                            "yyyy-MM-dd", date
                                        )
                                }
                                range.second?.let { date ->
                                    headerFragmentStateMaps[headerFragment.getString(R.string.analytics_track_details_edd_date_to)] =
                                        headerFragment.analyticsDateUtil.formatDate(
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

        // Late maps to late before 7 PM and very late after. With no status, a passed window maps
        // to passed, otherwise ontime. Any other status maps to passed or early.
        var timeWindowValue: Int? =
            consignment?.timeWindow?.let {
                val passedWindowValue =
                    R.string.analytics_track_details_timewindow_value_passed
                if (it.onTimeStatus == getString(R.string.edd_delivery_time_window_ontime_status_late)) {
                    if (analyticsDateUtil.isBefore7PM()) R.string.analytics_track_details_timewindow_value_late
                    else R.string.analytics_track_details_timewindow_value_very_late
                } else if (it.onTimeStatus == null) {
                    if (it.passedWindow == true) passedWindowValue else R.string.analytics_track_details_timewindow_value_ontime
                } else {
                    if (it.passedWindow == true) passedWindowValue else R.string.analytics_track_details_timewindow_value_early
                }
            }
        // An onboard event from yesterday overrides the value above, even when there is no time
        // window.
        if (consignment != null
            && ConsignmentTimeWindowHelper.onBoardEventIsYesterday(consignment, analyticsDateUtil) == true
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

        // Logged-out users get their own value. Logged-in users get yes only when the safe drop
        // image can be viewed and safe_drop_image is enabled.
        stateMap[getString(R.string.analytics_velverix_button)] =
            getString(if (!credentialStore.isLoggedIn()) {
                R.string.analytics_velverix_button_not_loggedin
            } else {
                if (consignment != null && consignment.canViewVelveRixImage()
                    && appConfigManager.isFeatureEnabled("safe_drop_image")
                ) {
                    R.string.yes
                } else {
                    R.string.no
                }
            })

        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            analyticsManager.trackState(
                AnalyticsUtil.getPageName(context, *getIntegratedTrackRes()),
                stateMap
            )
        }
    }

    companion object

    /**
     * This overload sends only analyticsData(), not the fuller state map built by trackState().
     */
    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackState(
            AnalyticsUtil.getPageName(context, *getIntegratedTrackRes()),
            analyticsData(), *stateResId
        )
    }

    override fun onRefresh() {
        // Stops the spinner at once. onRefresh is also called from code, not just from
        // pull-to-refresh.
        binding.bigHeadContainer.pullToRefresh.isRefreshing = false
        headerFragment?.updateTimeWindowFromBinding()
        // Shows the cached nickname while the reload is in flight.
        if (consignment != null) {
            headerFragment?.binding?.nicknameTextView?.text = consignment?.nickname
        }
        headerFragment?.updateCarbonNeutral(consignment)

        loadConsignment(consignmentArticleId)
    }

    override fun onButtonClick(button: android.util.Pair<Int, Int>, requestCode: Int, result: Any?) {
        if (button == PropositionView.ButtonRes.LOGIN) {
            navigationHelper.gotoLogin(
                getString(analyticsTrackRes),
                false, null, requestCode, result
            )
        } else if (button == PropositionView.ButtonRes.SIGN_UP) {

            val model = viewModel
            var deeplink: String? = null
            // Only request code 1000 gets a deeplink. A saved deeplink wins, otherwise it is built
            // from the saved article id, otherwise it stays null.
            if (requestCode == 1000) {
                val savedStateHandle = model.savedStateHandle
                deeplink = savedStateHandle.get<String>("deeplink")
                    ?: savedStateHandle.get<String>("consignment_article_id")
                        ?.let {
                            "https://{host}/mypost/track/details/{id}/nominate"
                                .replace("{id}", it)
                                .replace("{host}", "parcels.example")
                        }
            }
            // Posted rather than set, so the sign-up event is delivered on the main thread.
            model.events.postValue(ConsignmentFragmentViewModel.Events.SignUp(requestCode, deeplink))
        }
    }
}
