/*
 * Binds the delivery preferences screen contract to generic BaseUiEvent events and a State that
 * holds an optional chosen option plus shared common state.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference

public interface DeliveryPreferencesContract : UnidirectionalContract<BaseUiEvent, DeliveryPreferencesContract.State> {
  /**
   * A null selectedOption makes the screen show error or description text instead.
   */
  data class State(
    val selectedOption: DeliveryPreference.VelveRixOption?,
    val commonState: CommonState,
  ) : BaseState
}
