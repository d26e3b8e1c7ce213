/*
 * Returns a bootstrap view model whatever class is requested, after subscribing its container to
 * UI events and then initialising it with the flow id.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SolriRiaBootstrapViewModelFactory(val flowId: String?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SolriRiaBootstrapViewModel().apply {
            uiContainer.subscribeToUiEvents()
            uiContainer.init(flowId)
        } as T
    }
}
