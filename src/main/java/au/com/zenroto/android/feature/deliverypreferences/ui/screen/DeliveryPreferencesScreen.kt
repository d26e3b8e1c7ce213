/*
 * Renders the delivery preferences entry as one outlined card row inside the app theme and the
 * base content wrapper. State and dispatch come from the supplied container. Tapping the row first
 * dispatches OnModifyClicked to that container, then calls the caller's onClick. The row's
 * subtitle is derived from state: a chosen option takes precedence over an error, and an error
 * takes precedence over the default description.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.mvi.use
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.deliverypreferences.R

@Composable
public fun VelveRixInitiateScreen(
  velveRixSettingsContract: DeliveryPreferencesUiContainer,

  onClick: () -> Unit
) {
  val (state, dispatch) = use(velveRixSettingsContract)
  AppTheme {
    BaseContent(
      commonState = state.commonState,
      dispatch = dispatch,
    ) {
      OutlinedCard(
        modifier = Modifier.padding(
          start = 24.dp,
          end = 24.dp,
          bottom = 8.dp
        ),
      ) {
        // Keyed on dispatch and onClick, so the click lambda keeps one identity across
        // recompositions and is rebuilt only when either input changes.
        val onModifyClick = remember(
            dispatch,
            onClick
        ) {
          {
            dispatch(OnModifyClicked)
            onClick()
          }
        }
        // Example: when selectedOption is set and commonState is an Error, the subtitle still
        // shows the status message with the option's text.
        NavigationItemWithDefaults(
            text = stringResource(R.string.delivery_preferences_velverix_label),
            modifier = Modifier.fillMaxWidth().testTag("btn_set_safe_drop_settings"),
            leadingContent = composableLambda,
            onClick = onModifyClick,
            subtitle = if (state.selectedOption != null) stringResource(
                R.string.delivery_preferences_velverix_set_status_message,
                state.selectedOption.text
            ) else if (state.commonState is CommonState.Error) stringResource(R.string.delivery_preferences_velverix_unacceptable_items) else stringResource(R.string.delivery_preferences_velverix_description),
        )
      }
    }
  }
}
