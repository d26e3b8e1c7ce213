/*
 * Defines the widget's MVI contract: the refresh event the widget UI can raise and the immutable
 * state it renders.
 */
package au.com.zenroto.android.widget

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.track.model.domain.Consignment

interface WidgetUiContract {
    /**
    All possible actions coming from the view(UI).
     */
    sealed interface UiEvent : BaseUiEvent {
        object OnClickRefresh : UiEvent
    }
    /**
     * Built by LocalConsignmentsMapper, with lastUpdatedText already formatted for display.
     */
    data class State(
        val consignments: List<Consignment>,
        val isLoggedIn: Boolean,
        val lastUpdatedText: String
    )

}
