package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer
import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageActivity
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.databinding.ViewConsignmentTrackDetailsBinding
import au.com.zenroto.android.feature.track.ui.view.adapter.ArticlesViewPagerAdapter
import app.feature.collection.ActionClickListener

public class ConsignmentArticlesFragment : BaseTrackFragment(), ArticleDetailsView.OnArticleDetailsClickListener {
    private val bindingDelegate = bindingLifecycle()
    private var binding: ViewConsignmentTrackDetailsBinding by bindingDelegate
    private val viewModel: ConsignmentFragmentViewModel by viewModels()
    private var articlesAdapter: ArticlesViewPagerAdapter? = null
    override val analyticsTrackRes: Int = R.string.analytics_track_item_details
    val appReviewEvents = EventLiveData<Pair<AppReviewManager.AppReviewEvent, Long>>()
    private var consignment: Consignment? = null

    override fun onExceptionAction() {
        // Nothing opens when either the config or the endpoint is absent.
        appConfigManager.getAppConfig()?.getEndpoint("No event")?.let {
            openUrl(it.url, it.external)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no context the adapter stays null, and every later use of it is null-safe.
        articlesAdapter = context?.let { ArticlesViewPagerAdapter(it) }
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.view_consignment_track_details, null, false)

        with(ViewConsignmentTrackDetailsBinding.bind(view)) {
            binding = this
            return root
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabLayout.setupWithViewPager(binding.viewPager, false)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                // Pager positions are zero-based and analytics positions are one-based, so page 0
                // is reported as 1.
                val itemPosition = position + 1
                val analyticsManager = analyticsManager
                val state = AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes)
                val data = HashMap<String, Any>()
                // getString needs an attached fragment, so each entry is added only while isAdded.
                if (isAdded) {
                    // The count is sent as the text "null" until showConsignment has run.
                    data[getString(R.string.analytics_track_items_count)] = consignment?.size.toString()
                }
                if (isAdded) {
                    data[getString(R.string.analytics_track_position)] = itemPosition
                }
                analyticsManager.trackNamedActionWithData(
                    state,
                    data,
                    R.string.analytics_track,
                    R.string.analytics_track_multi_item_summary
                )
            }
        })
    }

    public fun openUrl(url: String?, openExternal: Boolean) {
        url?.also {
            val fullUrl = if (URLUtil.isHttpUrl(it) || URLUtil.isHttpsUrl(it)) it else "https://$it"
            context?.also { context ->
                webBrowserLauncher.WebBrowserConfig().apply {
                    track = analyticsTrackRes
                    title = ""
                    baseUrl = fullUrl
                    external = openExternal
                }.launch(context)
            }
        }
    }

    override fun trackState() { }

    override fun onEventDetailsClick(sourceId: Int, url: String) {
        analyticsManager.trackActionResIdsWithData(
            hashMapOf(
                getString(R.string.analytics_key_action) to getString(analyticsTrackRes)
            ),
            R.string.analytics_open_event_details,
            sourceId
        )

        // Event detail links always open outside the app.
        openUrl(url, true)
    }


    override fun onRefreshRequested() {
        analyticsManager.trackNamedAction(
            getString(analyticsTrackRes),
            R.string.analytics_open_event_details,
            R.string.analytics_refresh
        )
    }

    override fun requestAppReview(type: AppReviewManager.AppReviewEvent, delayMillis: Long) {
        appReviewEvents.value = type to delayMillis
    }

    override fun onMilestoneSelected(offsetY: Int) {
        parentFragment?.let {
            it.view?.findViewById<BigHeadContainer>(R.id.bhc)?.scrollView?.let {
                val scrollX = 0
                // smoothScrollBy takes deltas, so the current scroll is subtracted. For example,
                // view top 100, pager top 40, offset 200 and current scrollY 150 scroll down by
                // 190.
                val scrollY = (view?.let { v: View -> v.top + binding.viewPager.top } ?: 0) + offsetY

                it.smoothScrollBy(scrollX - it.scrollX, scrollY - it.scrollY)
            }
        }
    }

    public fun showConsignment(consignment: Consignment) {
        this.consignment = consignment
        // When articles is null, nothing is updated, not even the dynamic comms.
        consignment.articles?.also { articles ->
            consignment.dynamicComms?.also {
                // The message stays hidden once the consignment is marked delivered, even when its
                // content is set.
                binding.dynamicCommsContainer.isVisible = it.messageId != null
                    && it.content != null
                    && !consignment.isMarkedAsDelivered

                it.messageId?.also { messageId ->
                    binding.dynamicCommsContent.text = it.content
                    binding.dynamicCommsButton.apply {
                        isVisible = it.buttonLink != null && it.buttonText != null
                        text = it.buttonText
                        setOnClickListener(ActionClickListener(this@ConsignmentArticlesFragment, messageId, it))
                    }
                }
            }

            binding.viewPager.adapter = articlesAdapter

            // Read the selection before the tabs are rebuilt so it can be restored below. A tab
            // count of zero means this is the first call, so the first page is used.
            val selectedPosition = when (binding.tabLayout.tabCount) {
                0 -> 0
                else -> binding.tabLayout.selectedTabPosition
            }

            with(binding.tabLayout) {
                when (tabCount) {
                    // Tabs are rebuilt only when their count differs from the article count. With
                    // the same count, the existing tabs, their titles and their selection are
                    // kept.
                    articles.size -> this
                    else -> {
                        removeAllTabs()

                        for (i in articles.indices) {
                            newTab().apply {
                                text = articlesAdapter?.getPageTitle(i)
                            }.also {
                                // Tabs are added unselected. The page is chosen by setDefaultItem
                                // after the adapter has its data.
                                addTab(it, false)
                            }
                        }
                    }
                }
            }

            // The listener and data must be set before notifyDataSetChanged, so that the pager
            // builds pages for this consignment.
            articlesAdapter?.apply {
                articleDetailsClickListener = this@ConsignmentArticlesFragment
                this.consignment = consignment
                notifyDataSetChanged()
            }

            binding.viewPager.setDefaultItem(selectedPosition)

            // The tab strip is hidden only for exactly one article. With zero articles it stays
            // visible.
            binding.tabLayout.isVisible = articles.size != 1
        }
    }

    /**
     * Opens the VelveRix image for the article.
     */
    public override fun onTrackingLinkClick(articleId: String?, dpId: String?) {
        activity?.also { activity ->
            activity.startActivity(Intent(activity, VelveRixImageActivity::class.java).also {
                it.putExtra("articleId", articleId)
                it.putExtra("sourceTrack", AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                it.putExtra("dpid", dpId)
            })
        }
    }

    override fun onConsignmentClick(article: Consignment) {
        viewModel.nominate(article)
    }
}
