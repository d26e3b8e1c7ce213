/*
 * Holds the state, events and bar configuration for a top app bar in a unidirectional contract. A
 * screen's BaseTopBarConfiguration is merged into State through copyWith or the State.copy
 * extension. Both overwrite the same four fields (hasBackButton, canCancel, cancelDialogResources
 * and routeToTitleMapper) and keep every other flag. isNavigationVisible and the configuration's
 * canClose-free shape mean neither merge touches navigation visibility, canClose, the back or
 * dismiss flags, or commonState. The configuration's CancelDialogResources value is stored in a
 * DialogResources field, so it must be assignable to that type.
 */
package au.com.zenroto.android.feature.base.ui.compose.topappbar

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.solriria.data.CancelDialogResources

interface TopAppBarUiContract: UnidirectionalContract<Any, TopAppBarUiContract.State> {

    /**
     * cancelDialogResources defaults to a non-null DialogResources with no title and zero ids, but
     * merging a configuration with null resources sets it to null.
     */
    data class State(
        val isConfirmCancelShowing: Boolean = false,
        val isDismissed: Boolean = false,
        val hasBackButton: Boolean = false,
        val isBackPressed: Boolean = false,
        val canCancel: Boolean = false,
        val canClose: Boolean = false,
        val cancelDialogResources: DialogResources? = DialogResources(),
        val routeToTitleMapper: ((String?) -> Int?)? = null,
        val commonState: CommonState = CommonState.None
    ) : BaseState {

        /**
         * The state with a screen's top bar configuration applied.
         */
        fun copyWith(configuration: BaseTopBarConfiguration) = copy(
            hasBackButton = configuration.hasBackButton,
            canCancel = configuration.canCancel,
            cancelDialogResources = configuration.cancelDialogResources,
            routeToTitleMapper = configuration.routeToTitleMapper,
        )
    }

    /**
     * Holds string resource ids for the confirm-cancel dialog; the properties are open so
     * subclasses can override them, and a null title is the only absent value allowed.
     */
    open class DialogResources(
        @StringRes
        open val title: Int? = null,
        @StringRes
        open val body: Int = 0,
        @StringRes
        open val confirmButton: Int = 0,
        @StringRes
        open val cancelButton: Int = 0,
    )

    /**
     * Every event is a data object with no payload, so each is a single instance that compares
     * equal only to itself.
     */
    sealed interface UiEvent : BaseUiEvent {

        data object CancelClicked : UiEvent

        data object CancelDismissed : UiEvent

        data object CancelConfirmed : UiEvent

        data object BackClicked : UiEvent

        data object NavigationHandled : UiEvent
    }

    /**
     * isNavigationVisible has no default and must always be passed; canCancel and
     * cancelDialogResources are open so a screen's subclass can compute them.
     */
    open class BaseTopBarConfiguration(
        val isNavigationVisible: Boolean,
        val hasBackButton: Boolean = false,
        open val canCancel: Boolean = false,
        open val cancelDialogResources: CancelDialogResources? = null,
        val routeToTitleMapper: ((String?) -> Int?)? = null,
    )
}

/**
 * The state with the bar set up as [configuration] describes.
 */
fun TopAppBarUiContract.State.copy(configuration: TopAppBarUiContract.BaseTopBarConfiguration) = copy(
    hasBackButton = configuration.hasBackButton,
    canCancel = configuration.canCancel,
    cancelDialogResources = configuration.cancelDialogResources,
    routeToTitleMapper = configuration.routeToTitleMapper
)
