/*
 * Holds the injected UI and top app bar containers for the mobile-verified screen and starts both
 * listening for UI events. The top app bar is set up from the flow manager's step configuration
 * for this screen and is left uninitialised when none exists.
 */
package au.com.zenroto.android.feature.solriria.mobileverified

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.screen.MobileVerifiedUiContainer
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer
import javax.inject.Inject

class MobileVerifiedViewModel : BaseViewModel() {
    @Inject
    lateinit var uiContainer: MobileVerifiedUiContainer

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    /**
     * The superclass constructor runs before this block, so the lateinit fields must be injected
     * by then or the first access throws.
     */
    init {
        solriRiaFlowManager.stepConfigurationFor(currentScreen = Screen.MobileVerified)?.let {
            topAppBarContainer.init(it)
        }
        topAppBarContainer.subscribeToUiEvents()
        uiContainer.subscribeToUiEvents()
    }
}
