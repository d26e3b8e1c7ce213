/*
 * Hands an injected AccountDetailsUiContainer to the activity and, on creation, starts its screen
 * state and its event subscription.
 */
package au.com.zenroto.android.feature.accountdetails.ui

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

class AccountDetailsViewModel :
  BaseViewModel() {

  @Inject
  lateinit var uiContainer: AccountDetailsUiContainer

  init {
    // launchIn ties collection of the state flow to viewModelScope, so it is cancelled when the
    // view model is cleared.
    uiContainer.initScreenUiState().launchIn(viewModelScope)
   uiContainer.subscribeToUiEvents()
  }
}
