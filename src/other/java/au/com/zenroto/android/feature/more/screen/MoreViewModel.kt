/*
 * Holds an injected MoreUiContainer and, on construction, builds its first state and then
 * subscribes it to UI events.
 */
package au.com.zenroto.android.feature.more.screen

import au.com.zenroto.android.feature.base.activity.BaseViewModel

import javax.inject.Inject

class MoreViewModel : BaseViewModel() {
    @Inject
    lateinit var uiContainer: MoreUiContainer

    init {
        uiContainer.initScreenUiState()

        uiContainer.subscribeToUiEvents()
    }
}
