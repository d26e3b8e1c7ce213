/*
 * Shows the attempted-delivery card on the tracking details screen and turns the card's state into
 * navigation. The card is a Compose view placed inside an inflated layout. It and this fragment
 * share one UI container held by the view model. The parent screen passes the consignment in
 * through bindConsignment. While the view is started, each state the container emits sets the
 * card's visibility and may open collection details, the delivery photo or a learn-more page.
 * After each of those, the fragment dispatches OnNavigationHandled back to the container.
 */
package au.com.zenroto.android.feature.track.ui.view.details.attempteddelivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageActivity
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardView
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.databinding.ViewAttemptedDeliveryBinding
import kotlinx.coroutines.launch

class AttemptedDeliveryFragment : BaseTrackFragment() {

    private lateinit var binding: ViewAttemptedDeliveryBinding

    private val viewModel: AttemptedDeliveryViewModel by viewModels()

    /**
     * This string resource is the analytics track, and its text is also the card's label and the
     * learn-more menu title.
     */
    override val analyticsTrackRes: Int
        get() = R.string.analytics_track_trackingstatusnoactionrequired

    /**
     * Hands the consignment shown on the details screen to the attempted delivery card.
     */
    fun bindConsignment(consignment: Consignment) {
        // The resource is resolved here with getString, so the fragment must be attached to a
        // context when this is called.
        viewModel.attemptedDeliveryUiContract.initCard(consignment, getString(analyticsTrackRes))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = inflater.inflate(R.layout.view_attempted_delivery, container, false)
        binding = ViewAttemptedDeliveryBinding.bind(inflatedView)
        // This is bound to the container, so every handled-navigation event goes through its
        // dispatch.
        val uiAction = viewModel.attemptedDeliveryUiContract::dispatch

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no navigation starts while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.attemptedDeliveryUiContract.stateFlow.collect { state ->
                    if (state.isVisible) {
                        binding.composeView.visibility = View.VISIBLE
                    } else {
                        // GONE rather than INVISIBLE, so a hidden card takes no layout space.
                        binding.composeView.visibility = View.GONE
                    }

                    if (state.isShowingCollectionDetails) {
                        onLockerSelected(state.consignment, state.wcid)
                        uiAction(AttemptedDeliveryCardUiContract.UiEvent.OnNavigationHandled)
                    }

                    if (state.isShowingAttemptedDeliveryPhoto) {
                        // If the fragment has no activity, nothing is started and
                        // OnNavigationHandled is not dispatched for the photo.
                        activity?.let {
                            it.startActivity(
                                AttemptedDeliveryImageActivity.createIntent(
                                    it,
                                    state.consignment?.articles?.firstOrNull()?.articleId.orEmpty(),
                                    AnalyticsUtil.buildStateFromResIds(
                                        context,
                                        *integratedTrackRes
                                    ),
                                    state.consignment?.milestoneStatus ?: ""
                                )
                            )
                            uiAction(AttemptedDeliveryCardUiContract.UiEvent.OnNavigationHandled)
                        }
                    }

                    if (state.isShowingLearnMore) {
                        // Unlike the photo branch, OnNavigationHandled is dispatched here even
                        // when there is no context to launch with.
                        context?.let {
                            webBrowserLauncher.WebBrowserConfig().apply {
                                configName = "Why we take attempted delivery photo"
                                track = R.string.link_learnmore_attempteddelivery
                                menuTitle = getString(analyticsTrackRes)
                            }.launch(it)
                        }

                        uiAction(AttemptedDeliveryCardUiContract.UiEvent.OnNavigationHandled)
                    }
                }
            }
        }

        binding.composeView.apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it
            // goes away when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The card reads and writes the same container that is collected above, so its
                // events come back through that collector.
                AttemptedDeliveryCardView(viewModel.attemptedDeliveryUiContract)
            }
        }
        return binding.root
    }
}
