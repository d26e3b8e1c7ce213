/*
 * Declares the unidirectional contract for the postie track-detail screen. Two click events carry
 * user input, and an immutable State with optional text, tint and button settings carries what is
 * shown.
 */
package au.com.zenroto.android.feature.track.view.compose

import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface GenericTrackDetailPostieUiContract : UnidirectionalContract<BaseUiEvent, GenericTrackDetailPostieUiContract.State> {

    interface UiEvent {
        object OnPrimaryClicked : BaseUiEvent

        object OnSecondaryClicked : BaseUiEvent
    }

    data class State(
        val title: String?,
        val description: String?,
        val highlightText: String?,
        val postieTintColor: Int?,
        val secondaryButton: ButtonState?,
        val primaryButton: ButtonState?,
        val isLoading: Boolean
    ) : BaseState

    /**
     * Both fields have defaults, so ButtonState() gives a visible button with the attempted
     * delivery info label.
     */
    data class ButtonState(
        val visible: Boolean = true,
        @StringRes
        val text: Int = R.string.attempted_delivery_info_button
    )
}
