/*
 * Holds the customer-name screen's UI and top-bar containers for the compose layer. The init block
 * configures the top bar from the flow manager's Name settings, skipping this when none are
 * returned, then starts both containers listening for UI events.
 */
package au.com.zenroto.android.feature.solriria.name

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.screen.CustomerNameUiContainer
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer
import javax.inject.Inject

class CustomerNameViewModel : BaseViewModel() {

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: CustomerNameUiContainer

    /**
     * The init block reads the lateinit fields, so they must already be injected during
     * BaseViewModel's construction, or access throws.
     */
    init {
        solriRiaFlowManager.configurationFor(Screen.Name)?.let {
            topAppBarContainer.init(it)
        }
        uiContainer.subscribeToUiEvents()
        topAppBarContainer.subscribeToUiEvents()
    }
}
