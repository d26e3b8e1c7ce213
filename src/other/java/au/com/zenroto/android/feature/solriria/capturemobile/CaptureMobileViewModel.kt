/*
 * Sets up the capture-mobile screen's view model. When it is built, it asks the flow manager for
 * the Screen.CaptureMobile configuration and uses it to set up the top app bar, then subscribes
 * both containers to UI events.
 */
package au.com.zenroto.android.feature.solriria.capturemobile

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer

import javax.inject.Inject

class CaptureMobileViewModel : BaseViewModel() {

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: CaptureMobileUiContainer

    init {
        // A null configuration skips the top bar setup, but the subscriptions below still run.
        solriRiaFlowManager.getConfiguration(Screen.CaptureMobile)?.let {
            topAppBarContainer.init(it)
        }
        // Both subscriptions run after any top bar setup, whether or not a configuration was
        // found.
        uiContainer.subscribeToUiEvents()
        topAppBarContainer.subscribeToUiEvents()
    }
}
