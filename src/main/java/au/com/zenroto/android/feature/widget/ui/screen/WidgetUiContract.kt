/*
 * Holds the widget screen's state: consignment list, login flag and last-updated caption. It also
 * declares the one user event, a refresh request.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.track.model.Consignment

class WidgetUiContract {

    data class State(
        val consignments: List<Consignment>,
        val isLoggedIn: Boolean,
        val lastUpdatedText: String,
    )

    sealed interface UiEvent : BaseUiEvent {
        object OnClickRefresh : UiEvent
    }
}
