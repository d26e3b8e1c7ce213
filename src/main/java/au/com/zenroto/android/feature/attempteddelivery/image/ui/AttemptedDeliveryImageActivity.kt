package au.com.zenroto.android.feature.attempteddelivery.image.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageScreen
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.mvi.use
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity for displaying an attempted delivery image.
 *
 * This activity is responsible for initializing the view model and
 * setting up the UI with the appropriate containers and event handlers.
 */
internal class AttemptedDeliveryImageActivity : BaseActivity() {

    companion object {
        /**
         * Creates an intent to start this activity.
         *
         * @param activity The FragmentActivity used to create the intent
         * @param articleId The ID of the article to show the image for
         * @param sourceTrack The source track identifier
         * @param milestone The milestone identifier
         * @return Configured intent for starting this activity
         */
        fun createIntent(
            activity: FragmentActivity,
            articleId: String,
            sourceTrack: String,
            milestone: String
        ): Intent {
            // The extra keys must match the keys read from savedStateHandle in doOnCreate. The
            // viewModels() delegate passes these intent extras to the view model's
            // SavedStateHandle.
            return Intent(activity, AttemptedDeliveryImageActivity::class.java).apply {
                putExtra("articleId", articleId)
                putExtra("sourceTrack", sourceTrack)
                putExtra("milestone", milestone)
            }
        }
    }

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    // ViewModel with state management for the screen
    val viewModel: AttemptedDeliveryImageViewModel by viewModels()

    override fun setUpContent(savedInstanceState: Bundle?) {
        // Enable edge to edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // Create the photo view container on the main dispatcher, sharing the screen's analytics manager
        viewModel.photoViewContainer = PhotoViewContainer(
            null,
            viewModel.dateUtil,
            viewModel.screenUiContainer.analyticsManager,
            CoroutineScope(Dispatchers.Main)
        )

        // Subscribe to UI events for both containers
        viewModel.photoViewContainer.subscribeToUiEvents()
        // Both containers must be subscribed before loadDeliveryImage and before the collectors
        // below start reading their state flows.
        viewModel.screenUiContainer.subscribeToUiEvents()

        // Extract required data from savedStateHandle
        val articleId: String = viewModel.savedStateHandle["articleId"] ?: ""
        // A missing extra becomes an empty string, and the image load still runs with that empty
        // value.
        val milestone: String = viewModel.savedStateHandle["milestone"] ?: ""

        // Load the delivery image using all required parameters
        viewModel.screenUiContainer.loadDeliveryImage(
            articleId = articleId,
            sourceTrack = viewModel.savedStateHandle["sourceTrack"] ?: "",
            milestone = milestone,
            flow = viewModel.deliveryImageFlow
        )

        // Start the view model's work for the article in its own scope
        viewModel.viewModelScope.launch {
            // This runs in viewModelScope, so it is not cancelled when the activity is destroyed.
            // doOnCreate launches it again each time the activity is recreated.
            viewModel.init(articleId)
        }

        // Observe screen events and handle navigation
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, when the state flow replays its current value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenUiContainer.stateFlow.collect { state ->
                    when {
                        // isClosed is checked first, so if both flags are set the screen only
                        // closes and Learn More never opens.
                        state.isClosed -> {
                            // NavigationHandled is dispatched after each action. Without it, the
                            // same replayed state would close the screen again, or reopen the
                            // browser, when collection restarts.
                            finish() // Close this activity when state indicates closure
                            // Mark the navigation as handled
                            viewModel.screenUiContainer.dispatch(AttemptedDeliveryImageContract.UiEvent.NavigationHandled)
                        }

                        state.isShowingLearnMore -> {
                            // Launch web browser for "Learn More" link
                            webBrowserLauncher.WebBrowserConfig().apply {
                                configName = "Why we take attempted delivery photo"
                                track = R.string.track_why_we_take_attempted_delivery_photo
                                menuTitle = getString(R.string.learn_more_disclosure_text)
                            }.launch(this@AttemptedDeliveryImageActivity)

                            // Mark the navigation as handled
                            viewModel.screenUiContainer.dispatch(AttemptedDeliveryImageContract.UiEvent.NavigationHandled)
                        }
                    }
                }
            }
        }

        // Observe photo view container state and close the screen when it asks for it
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.photoViewContainer.stateFlow.collect { state ->
                    if (state.shouldRetry) {
                        // Nothing here resets shouldRetry, so any state with it set closes the
                        // screen.
                        finish()
                    }
                }
            }
        }

        setContent {
            val (state, dispatch) = use(viewModel.screenUiContainer)
            val (photoState, photoDispatch) = use(viewModel.photoViewContainer)
            AttemptedDeliveryImageScreen(
                state = state,
                dispatch = dispatch,
                photoState = photoState,
                photoDispatch = photoDispatch,
                container = viewModel.topAppBarContainer
            )
        }
    }
}
