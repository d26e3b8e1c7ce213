/*
 * Holds the top bar and screen containers for the mobile verified screen and prepares them when it
 * is created. The top bar state is seeded from this screen's step configuration, then both
 * containers start listening for their UI events.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContainer
import javax.inject.Inject

class MobileVerifiedViewModel : BaseViewModel() {

    /**
     * init reads these lateinit fields, so they must already be injected when it runs. If one is
     * unset, Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: MobileVerifiedUiContainer

    init {

        // When no step configuration exists for this screen, the top bar keeps its current state.
        solriRiaFlowManager.findStepConfiguration(Screen.MobileVerified)?.let { stepConfiguration ->
            topAppBarContainer.updateState {
                copyWith(stepConfiguration)
            }
        }

        topAppBarContainer.subscribeToUiEvents()
        uiContainer.subscribeToUiEvents()
    }

}
