/*
 * Shows a delivery image in Compose, driven by two containers held on the view model. The photo
 * container is built here and stored on the view model before either container subscribes to UI
 * events. Saved-state params seed the screen container, and the view model's async init then loads
 * the item. Each composition reads both states and, in priority order, either closes, closes for a
 * retry, or opens the help web page before drawing the screen.
 */
package au.com.zenroto.android.feature.atl.image.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageScreen
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VelveRixImageActivity : AppCompatActivity() {

    companion object {
        const val defaultIndex = 0
    }

    @Inject lateinit var apPermissionHelper: APPermissionHelper
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    private val viewModel: VelveRixImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent navigation bar colours let the Compose content draw behind the system bars.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        // init viewmodel
        val downloadHelper = VelveRixImageDownloadHelper(viewModel.application, apPermissionHelper)
        val dateUtil = viewModel.dateUtil

        val velveRixImageViewModelContainer = viewModel.screenUiContainer

        // The download helper decides where an image is saved, and the scope runs the container's
        // work on the main thread.
        val photoViewContainer = PhotoViewContainer(
            downloadHelper,
            dateUtil,
            velveRixImageViewModelContainer.analyticsManager,
            CoroutineScope(Dispatchers.Main)
        )

        viewModel.photoViewContainer = photoViewContainer
        viewModel.photoViewContainer.subscribeToUiEvents()
        viewModel.screenUiContainer.subscribeToUiEvents()

        // resolve params
        val params = viewModel.savedStateHandle

        // Missing keys become empty strings, so init and initVelveRixImage never receive null.
        val consignmentId = params.get<String>("articleId") ?: ""
        val dpid = params.get<String>("dpid") ?: ""
        val sourceTrack = params.get<String>("sourceTrack") ?: ""

        // init container
        viewModel.screenUiContainer.init(
            articleId = consignmentId,
            dpid = dpid,
            sourceTrack = sourceTrack,
            imageSource = viewModel.deliveryImage
        )

        // The init call runs in viewModelScope, so it follows the view model's lifetime, not the
        // activity's.
        viewModel.viewModelScope.launch {
            viewModel.init(consignmentId)
        }

        setContent {
            // photo view container
            val photoViewState by viewModel.photoViewContainer.stateFlow.collectAsStateWithLifecycle()
            val photoViewOnEvent = viewModel.photoViewContainer::dispatch

            // view model container
            val screenUiState by velveRixImageViewModelContainer.stateFlow.collectAsStateWithLifecycle()
            val onEvent = velveRixImageViewModelContainer::dispatch

            // Both casts assume the containers emit these contract types and would throw at
            // runtime otherwise.
            val screenState: VelveRixImageContract.State = screenUiState as VelveRixImageContract.State
            val photoViewContainerState = photoViewState as PhotoViewContract.State

            // The branches are checked in order, so isClosed wins when shouldRetry or
            // isHelpWebViewOpen is also set.
            if (screenState.isClosed) {
                // Keying on the state means finish runs once for each new closed state, not on
                // every recomposition.
                LaunchedEffect(screenState) {
                    finish()
                    onEvent(VelveRixImageContract.UiEvent.NavigationHandled)
                }
            } else if (photoViewContainerState.shouldRetry) {
                // This branch finishes without dispatching NavigationHandled, unlike the close
                // branch.
                LaunchedEffect(photoViewContainerState) {
                    finish()
                }
            } else if (screenState.isHelpWebViewOpen) {
                // This branch runs directly in composition, not in a LaunchedEffect, so every
                // composition with the flag set launches the browser again.
                val context = LocalContext.current
                val configBuilder = webBrowserLauncher.WebBrowserConfig()
                configBuilder.configName = "I haven't received this item"
                // The tracking id and delivery point id from the screen state become URL
                // parameters of the help page.
                configBuilder.urlParams = mapOf(
                    "trackingId" to screenState.articleId,
                    "dpId" to screenState.dpid,
                )
                configBuilder.showCancelMenu = true
                configBuilder.sourceParam =
                    getString(R.string.track_screen_html_destination_browser)
                configBuilder.track = R.string.track_screen_shipping_digital_delivery_image
                configBuilder.title =
                    getString(R.string.title_safe_drop_image_delivery_web_view)
                configBuilder.isAuthenticated = true
                configBuilder.launch(context)

                // Dispatched right after launching, as the close branch does, telling the screen
                // container the navigation took place.
                onEvent(VelveRixImageContract.UiEvent.NavigationHandled)
            }

            VelveRixImageScreen(
                state = screenUiState as VelveRixImageContract.State,
                dispatch = onEvent,
                photoState = photoViewContainerState,
                photoDispatch = photoViewOnEvent,
                container = viewModel.topAppBarContainer
            )
        }
    }
}
