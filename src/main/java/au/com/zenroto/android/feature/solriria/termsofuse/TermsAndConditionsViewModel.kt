/*
 * Holds the top app bar and screen containers for the terms step and prepares them on creation. It
 * sets the bar state from the step configuration, subscribes both containers to UI events and then
 * fetches the terms.
 */
package au.com.zenroto.android.feature.solriria.termsofuse

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContainer
import javax.inject.Inject

class TermsAndConditionsViewModel : BaseViewModel() {

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: TermsAndConditionsUiContainer

    /**
     * All three lateinit fields must already be set when this block runs, because reading an unset
     * one throws UninitializedPropertyAccessException.
     */
    init {
        // A null configuration leaves the bar state unchanged.
        solriRiaFlowManager.findStepConfiguration(Screen.TermsAndConditions)?.let { config ->
            topAppBarContainer.updateState { copyWith(config) }
        }
        topAppBarContainer.subscribeToUiEvents()
        uiContainer.subscribeToUiEvents()
        uiContainer.fetchTermsAndConditions()
    }
}
