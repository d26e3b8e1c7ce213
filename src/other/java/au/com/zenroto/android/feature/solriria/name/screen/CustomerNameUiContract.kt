/*
 * Holds the state and the events for a screen where a customer enters a name and a surname. The
 * State defaults describe an empty form with no errors, no progress and no dialog or navigation
 * flags set. The events carry new field text or mark a click, the screen being shown or a handled
 * navigation.
 */
package au.com.zenroto.android.feature.solriria.name.screen

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface CustomerNameUiContract: UnidirectionalContract<Any, CustomerNameUiContract.State> {
    /**
     * The two validation errors hold string resource ids, and null means that field has no error
     * to show.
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
        val commonState: CommonState = CommonState.None
    ): BaseState

    // Groups the events this screen sends
    interface UiEvent {
        data class NameUpdated(val newValue: String) : BaseUiEvent

        data object NavigationHandled : BaseUiEvent

        data object NextClicked : BaseUiEvent

        data object ScreenShown : BaseUiEvent

        data class SurnameUpdated(val newValue: String) : BaseUiEvent
    }
}
