/*
 * Holds the What's New screen's injected UI container and, when constructed, has it subscribe to
 * UI events and then set up the initial screen state.
 */
package au.com.zenroto.android.feature.intro.whatsnew

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewUiContainer

import javax.inject.Inject

class WhatsNewViewModel : BaseViewModel() {

    @Inject
    lateinit var uiContainer: WhatsNewUiContainer

    init {
        uiContainer.subscribeToUiEvents()
        uiContainer.initScreenUiState()
    }
}
