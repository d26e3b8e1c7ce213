/*
 * Holds a kind and an event sink: kind 2 passes BackToTrackClicked to dispatch, and any other kind
 * does nothing.
 */
package termsofuse

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

/**
 * Sends a fixed UI event through [dispatch] when invoked; kind 2 is the safe drop error view's
 * back to track button.
 */
class EventDispatchAction(
    private val kind: Int,
    private val dispatch: (BaseUiEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> dispatch(VelveRixContract.UiEvent.BackToTrackClicked)
        }
    }
}
