/*
 * Shows attempted delivery details: the inflated binding hosts a Compose view that draws a generic
 * track detail avatar card in the Material 3 theme. The card reads its state from the view model's
 * UI container, so the data lives in the view model rather than the view.
 */
package au.com.zenroto.android.feature.track.view.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.databinding.ViewAttemptedDeliveryBinding
import au.com.zenroto.android.feature.track.view.compose.renderGenericTrackDetailAvatarCard

class AttemptedDeliveryFragment : BaseTrackFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is cleared
     * only when the fragment itself is finally destroyed.
     */
    private val viewModel: AttemptedDeliveryViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewAttemptedDeliveryBinding

    override fun getAnalyticsTrackRes(): Int = R.string.analytics_track_details

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewAttemptedDeliveryBinding.inflate(inflater,container,false)

        binding.run {
            compose.apply {
                // Ties disposal to the fragment's view lifecycle, not the fragment's own, so a
                // fragment kept on the back stack releases its composition together with its view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    Material3Theme {
                        renderGenericTrackDetailAvatarCard(
                            genericTrackDetailAvatarUiContainer = viewModel.uiContainer
                        )

                    }
                }
            }
        }

        return binding.root

    }

}
