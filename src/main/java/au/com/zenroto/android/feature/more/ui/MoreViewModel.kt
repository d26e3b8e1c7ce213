/*
 * Holds the injected MoreUiContainer that the activity renders and listens to. At creation it
 * seeds the container's state through MoreStateReducer.refresh, then starts the container's UI
 * event subscription.
 */
package au.com.zenroto.android.feature.more.ui

import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.more.ui.screen.MoreUiContainer

import app.more.reducer.MoreStateReducer
import javax.inject.Inject

class MoreViewModel : BaseViewModel() {

    @Inject
    lateinit var uiContainer: MoreUiContainer

    init {
        with(uiContainer) {
            updateState { MoreStateReducer(this@with).refresh(this) }
        }
        uiContainer.subscribeToUiEvents()
    }
}
