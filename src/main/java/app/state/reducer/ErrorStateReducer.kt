package app.state.reducer

import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState

class ErrorStateReducer(
    private val errorState: ErrorState.AlertErrorBlocking,
    // Selects which state update this reducer applies
    private val caseNumber: Int
) : (Any) -> Any {

    /**
     * Every case wraps the same errorState in CommonState.Error. Cases 0 to 3 expect an
     * AttemptedDeliveryImageContract.State. All other numbers, including negative or out-of-range
     * ones, expect a VelveRixImageContract.State, and a wrong type throws ClassCastException.
     */
    override fun invoke(any: Any): Any = when (caseNumber) {
        0 -> (any as AttemptedDeliveryImageContract.State).copy(commonState = CommonState.Error(errorState))
        1 -> (any as AttemptedDeliveryImageContract.State).copy(commonState = CommonState.Error(errorState))
        2 -> (any as AttemptedDeliveryImageContract.State).copy(commonState = CommonState.Error(errorState))
        3 -> (any as AttemptedDeliveryImageContract.State).copy(commonState = CommonState.Error(errorState))
        4 -> (any as VelveRixImageContract.State).copy(commonState = CommonState.Error(errorState))
        5 -> (any as VelveRixImageContract.State).copy(commonState = CommonState.Error(errorState))
        else -> (any as VelveRixImageContract.State).copy(commonState = CommonState.Error(errorState))
    }
}
