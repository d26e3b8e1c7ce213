/*
 * Sets up the account details view model by handing its coroutine scope to an injected UI
 * container, then subscribing that container to UI events.
 */
package au.com.zenroto.android.feature.accountdetails

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import javax.inject.Inject

class AccountDetailsViewModel : BaseViewModel() {

    @Inject
    internal lateinit var uiContainer: AccountDetailsUiContainer

    init {
        // viewModelScope ties the container's work to this view model's lifetime.
        uiContainer.initScreenUiState(viewModelScope)

        uiContainer.subscribeToUiEvents()
    }
}
