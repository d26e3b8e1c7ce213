package app.viewmodel.observers

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData.State
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel

/**
 * Observer for [State] changes.
 * Mode 0 keeps the view model's loading flag in sync; any other mode forwards the state.
 */
class StateObserver(val viewModel: BaseViewModel, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when {
            // Any mode other than 0 forwards each non-null state to stateEvent unchanged; a null
            // state is dropped.
            mode != 0 -> {
                state?.let {
                    viewModel.stateEvent.value = it as State
                }
            }
            else -> {
                // The loading flag is cleared only when no tracked StateLiveData is still loading.
                if (state != null && (state as State) != State.Idle) {
                    if (state is State.Loading) {
                        // The flag is written only when it changes, so observers are not notified
                        // again with the same value.
                        if (viewModel.flagEvent.value != true) viewModel.flagEvent.value = true
                    } else {
                        // When stateLiveDatas is null, the flag stays as it is, even after a
                        // non-loading state.
                        viewModel.stateLiveDatas?.any { it.stateEvents.value is State.Loading }
                            ?.let { hasAnyLoadingState ->
                                if (!hasAnyLoadingState) if (viewModel.flagEvent.value != false) viewModel.flagEvent.value =
                                    false
                            }
                    }
                }
            }
        }
    }
}
