/*
 * Declares the name screen's contract: the events the screen sends and the single immutable State
 * it is drawn from, which CustomerNameUiContainer replaces by copy on each change.
 */
package au.com.zenroto.android.feature.solriria.name.ui.screen

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface CustomerNameUiContract :
    UnidirectionalContract<CustomerNameUiContract.UiEvent, CustomerNameUiContract.State> {
    sealed interface UiEvent: BaseUiEvent {
        data object ScreenShown : UiEvent
        data class NameUpdated(val newValue: String) : UiEvent
        data class SurnameUpdated(val newValue: String) : UiEvent
        data object NextClicked : UiEvent
        data object NavigationHandled : UiEvent
    }

    /**
     * Validation errors hold string resource ids and are null when the field passed the last Next
     * check. isCompleted stays true from a successful finalise until NavigationHandled.
     */
    data class State(
        val name: String = "",
        val surname: String = "",
        @StringRes val nameValidationError: Int? = null,
        @StringRes val surnameValidationError: Int? = null,
        val isCompleted: Boolean = false,
        val isDismissed: Boolean = false,
        val progress: Float = 0f,
        val isFinalStep: Boolean = false,
        val commonState: CommonState = CommonState.None,
    ): BaseState
}
