/*
 * Holds the injected flow manager, the name screen's UI container and the top app bar container.
 * On construction it applies the Name step's configuration to the top bar state, then starts both
 * containers listening for UI events.
 */
package au.com.zenroto.android.feature.solriria.name.ui

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer
import javax.inject.Inject

class CustomerNameViewModel : BaseViewModel() {
    
    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager
    
    @Inject
    lateinit var uiContainer: CustomerNameUiContainer
    
    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer
    
    init {
        // With no configuration for Screen.Name, the top bar state stays as it was.
        solriRiaFlowManager.findStepConfiguration(Screen.Name)?.also { config ->
            topAppBarContainer.updateState { copyWith(config) }
        }
        uiContainer.subscribeToUiEvents()
        topAppBarContainer.subscribeToUiEvents()
    }
}
