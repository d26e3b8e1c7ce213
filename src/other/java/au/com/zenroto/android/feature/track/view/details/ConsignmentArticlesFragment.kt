/*
 * Shows the articles of one consignment as swipeable pages with a matching tab strip, plus an
 * optional dynamic message banner, inside a parent tracking fragment. Data arrives through
 * showConsignment, which stores the consignment, updates the banner and rebuilds tabs only when
 * the article count changes, using the adapter created in onCreate. Adapter callbacks return
 * through the listener methods here, which log analytics, open links through openUrl, scroll the
 * parent's container, nominate a consignment on the view model shared with the parent, or fetch a
 * safe drop image and open its viewer screen.
 */
package au.com.zenroto.android.feature.track.view.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authtoleave.image.VelveRixImageActivity__IntentBuilder
import au.com.zenroto.android.feature.authtoleave.image.VelveRixImageViewModel
import au.com.zenroto.android.feature.base.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.view.BigHeadContainer
import au.com.zenroto.android.feature.collectiondelegation.DynamicCommsClickListener
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.HensonNavigator
import au.com.zenroto.android.feature.track.databinding.ViewConsignmentTrackDetailsBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.view.adapter.ArticlesViewPagerAdapter
import dialog.dialogError
import retrofit2.HttpException
import unnamed.BindingLifecycles

class ConsignmentArticlesFragment : BaseTrackFragment(),
    ArticleDetailsView.OnArticleDetailsClickListener {

    private var articlesAdapter: ArticlesViewPagerAdapter? = null
    private var consignment: Consignment? = null
    private var binding: ViewConsignmentTrackDetailsBinding by BindingLifecycles.bindingLifecycle(this)
    private val velveRixImageViewModel by viewModels<VelveRixImageViewModel>()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent;
     * requireParentFragment throws if this fragment is not nested when the property is first read.
     */
    private val consignmentFragmentViewModel by viewModels<ConsignmentFragmentViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Holds the latest review request as a type and delay pair; requestAppReview overwrites it on
     * each call.
     */
    private val appReviewEvents = EventLiveData<Pair<AppReviewManager.AppReviewEvent, Long>>()

    override val analyticsTrackRes = R.string.analytics_track_details

    override fun requestAppReview(type: AppReviewManager.AppReviewEvent, delay: Long) {
        appReviewEvents.value = type to delay
    }

    override fun trackState() {
        // No state tracking for this fragment.
    }

    /**
     * A null url does nothing, and so does a call while the fragment has no context.
     */
    fun openUrl(url: String?, external: Boolean) {
        url?.let { input ->
            val resolvedUrl = when {
                URLUtil.isHttpUrl(input) || URLUtil.isHttpsUrl(input) -> input
                else -> "https://$input"
            }
            context?.let {
                val config = webBrowserLauncher.WebBrowserConfig()
                config.track = R.string.analytics_track_details
                config.title = ""
                config.baseUrl = resolvedUrl
                config.external = external
                config.launch(it)
            }
        }
    }

    fun showConsignment(consignment: Consignment) {
        this.consignment = consignment
        // The consignment is stored before this early return, so page analytics can still read its
        // size when it has no article list.
        val articles = consignment.articles ?: return

        consignment.dynamicComms?.let { comms ->
            binding.dynamicComms.isVisible =
                comms.messageId != null && comms.content != null && !consignment.isMarkedAsDelivered()

            comms.messageId?.let { messageId ->

                binding.dynamicCommsText.text = comms.content
                // The link needs both a target and a label; the listener is attached either way.
                binding.dynamicCommsLink.isVisible = comms.buttonLink != null && comms.buttonText != null
                binding.dynamicCommsLink.text = comms.buttonText
                binding.dynamicCommsLink.setOnClickListener(
                    DynamicCommsClickListener(this, messageId, comms)
                )
            }
        }

        binding.articleViewPager.adapter = articlesAdapter
        // Keeps the user's current tab across refreshes; before any tabs exist it starts at the
        // first page.
        val selectedIndex =
            if (binding.articleTabLayout.tabCount != 0) binding.articleTabLayout.selectedTabPosition else 0

        with(binding.articleTabLayout) {
            // Tabs are rebuilt only on a count change: refreshing three articles with the second
            // tab selected keeps the tabs and reopens index 1, while going from three to four
            // rebuilds all four tabs.
            if (tabCount != articles.size) {
                removeAllTabs()
                // Tabs are added unselected so the rebuild does not move the selection; the
                // pager's defaultItem decides the page instead.
                repeat(articles.size) { index ->
                    newTab()
                        .also { it.text = articlesAdapter?.getPageTitle(index) }
                        .let { addTab(it, false) }
                }
            }
        }
        articlesAdapter?.clickListener = this
        articlesAdapter?.consignment = consignment
        binding.articleViewPager.defaultItem = selectedIndex
        // Hidden only for exactly one article; an empty list leaves the tab strip visible.
        binding.articleTabLayout.isVisible = articles.size != 1
    }

    override fun onConsignmentSelected(consignment: Consignment) {
        consignmentFragmentViewModel.nominate(consignment)
    }

    override fun onActionRequested() {
        // Looks up the endpoint keyed by "No event"; a missing app config or endpoint makes this a
        // no-op.
        val appConfigEndpointModel = appConfigManager.appConfig?.getEndpoint("No event")
        appConfigEndpointModel?.let {
            openUrl(it.url, it.external)
        }
    }

    override fun onInternationalTrackingClicked(position: Int, url: String?) {
        // Logs the tapped position against this page's analytics name, then always opens the link
        // externally.
        analyticsManager.trackActionWithData(mapOf(getString(R.string.analytics_action_page) to getString(analyticsTrackRes)), R.string.analytics_button, position)
        openUrl(url, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context the adapter stays null, and every later adapter call here is a safe
        // call that then does nothing.
        articlesAdapter = context?.let { ArticlesViewPagerAdapter(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent or attachment; the fragment framework attaches the returned
        // root.
        binding = ViewConsignmentTrackDetailsBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // autoRefresh is false, so the tab layout does not rebuild tabs when the adapter changes;
        // showConsignment manages them by hand.
        binding.articleTabLayout.setupWithViewPager(binding.articleViewPager, false)
        binding.articleViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                analyticsManager.trackActionPageWithData(
                    AnalyticsUtil.getAnalyticsString(context, *integratedTrackRes),
                    hashMapOf<String, Any>().apply {
                        // getString needs an attached fragment, hence the isAdded checks; the
                        // article number is one-based, so page 0 reports 1.
                        if (isAdded) put(getString(R.string.analytics_track_details_article_count), consignment?.size.toString())
                        if (isAdded) put(getString(R.string.analytics_track_details_article_number), position + 1)
                    },
                    R.string.analytics_tab,
                    R.string.analytics_track_details_article_details
                )
            }
        })
    }

    override fun onArticleDetailsRetry() {
        analyticsManager.trackActionPage(getString(analyticsTrackRes), R.string.analytics_button, R.string.analytics_safe_drop_button)
    }

    override fun onArticleSelected(position: Int) {
        val parent = parentFragment ?: return
        // Quietly returns when there is no parent, the parent has no view, or it has no
        // bigHeadContainer.
        val container = parent.view?.findViewById<BigHeadContainer>(R.id.bigHeadContainer) ?: return
        container.scrollView?.let { bigHeadScrollView ->
            // Offset of the article pager inside the parent's scroll view
            val top = view?.let { it.top + binding.articleViewPager.top } ?: 0
            bigHeadScrollView.smoothScrollTo(0, top + position)
        }
    }

    override fun onDeliveryActionClicked(articleId: String, dpId: String) {
        velveRixImageViewModel.getVelveRixImageDetails(articleId)

        // The error handler maps HTTP status codes to dialogs; only 400 and 404 are also logged to
        // analytics with the article id.
        observeErrorEvent(velveRixImageViewModel.stateEvents, showAlert = true) { error ->
            val map = mapOf(getString(R.string.analytics_track_details_article_number) to articleId)
            val throwable = error.error
            // 400 Bad Request
            if (throwable is HttpException && throwable.code() == 400) {
                analyticsManager.trackPageWithData(getString(analyticsTrackRes), map, R.string.analytics_image_redirect)
                uiHandler.dialogError(
                    titleResId = R.string.safe_drop_image_ineligible,
                    messageResId = R.string.safe_drop_image_ineligible_msg
                )
            }
            // 404 Not Found
            else if (throwable is HttpException && throwable.code() == 404) {
                analyticsManager.trackPageWithData(getString(analyticsTrackRes), map, R.string.analytics_image_not_found)
                uiHandler.dialogError(
                    titleResId = R.string.safe_drop_image_error,
                    messageResId = R.string.safe_drop_image_error_msg
                )
            } else {
                uiHandler.dialogError(
                    titleResId = R.string.safe_drop_image_error,
                    messageResId = R.string.safe_drop_image_error_msg
                )
            }
        }

        observeSingleUseData(velveRixImageViewModel.velveRixImage) { image ->
            activity?.let {
                val initialState = HensonNavigator.gotoVelveRixImageActivity(it)
                initialState.articleId(articleId)
                // The cast assumes the builder returned after imageUrl is the ResolvedAllSet step
                // that exposes the remaining setters; any other type throws ClassCastException.
                val resolvedAllSet = initialState.imageUrl(image.url) as VelveRixImageActivity__IntentBuilder.ResolvedAllSet
                resolvedAllSet.timeStamp(image.imageMetadata.createdOffsetDateTime)
                resolvedAllSet.dpId(dpId)
                resolvedAllSet.sourceTrack(AnalyticsUtil.getAnalyticsString(context, *integratedTrackRes))
                it.startActivity(resolvedAllSet.build())
                // Replaces the default transition so the image screen slides up while this screen
                // fades out.
                it.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
            }
        }
    }
}
