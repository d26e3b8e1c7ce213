/*
 * Hosts the delivery preferences flow as a Compose navigation graph that starts on the Settings
 * screen and moves on to the VelveRix preferences screen, whose completion callback finishes the
 * activity. One top-app-bar view model supplies state and an event dispatcher to the themed
 * BaseContent wrapper, its top bar and TopAppBarNavigation. TopAppBarNavigation also receives a
 * navigation callback built from the current activity and the nav controller. Back presses close
 * the activity when the launching intent passes hasScheme, and otherwise use normal back handling.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.hasScheme
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.createNavigationCallback
import com.airbnb.deeplinkdispatch.DeepLink
import javax.inject.Inject

/**
 * DeepLinkDispatch routes the URI in this annotation to this activity.
 */
@DeepLink("zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add")
internal class DeliveryPreferenceActivity : KBaseActivity() {

    /**
     * Overrides the base activity's string resource used for analytics tracking.
     */
    override val analyticsTrackRes: Int = R.string.ad_delivery_preferences

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContent {
            enableEdgeToEdge()

            val navController: NavHostController = rememberNavController()
            val viewModel: DeliveryPreferenceTopAppBarViewModel = viewModel()
            val uiContainer = viewModel.topAppBarContainer
            val state by uiContainer.stateFlow.collectAsStateWithLifecycle()
            // Keyed on uiContainer, so the same lambda survives recompositions and is rebuilt only
            // if the container instance changes.
            val dispatch: (BaseUiEvent) -> Unit =
                remember(uiContainer) { { uiEvent -> uiContainer.dispatch(uiEvent) } }
            // Destructures the contract so the wrapper gets the common state slice and the same
            // dispatcher.
            val (uiState, onUiEvent) = UiContract<BaseUiEvent, TopAppBarUiContract.State>(state, dispatch)
            AppTheme {
                BaseContent(
                    commonState = uiState.commonState,
                    dispatch = onUiEvent,
                    topBar = {
                        APTopAppBar(viewModel.topAppBarContainer, navController)
                    }
                ) {
                    // Built inside the content so it uses the composition's current activity
                    // alongside the controller shared with the top bar.
                    val callBack = createNavigationCallback(LocalActivity.current, navController)
                    TopAppBarNavigation(viewModel.topAppBarContainer, callBack)

                    // The start route must equal the route registered by initialScreen, or the
                    // graph has no matching start destination.
                    NavHost(
                        navController = navController,
                        startDestination = DeliveryPreferenceTopAppBarViewModel.Screen.Settings.name,
                        builder = {
                            initialScreen(navController)
                            velveRixPreferenceScreen { finish() }
                        }
                    )
                }
            }
        }
    }

    /**
     * Overrides the deprecated callback, so the warning is suppressed and the override is marked
     * deprecated as well.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Opened from a deep link: close the activity instead of going back.
        val intent = intent
        // A null intent falls through to the default back behaviour.
        if (intent != null && intent.hasScheme()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
