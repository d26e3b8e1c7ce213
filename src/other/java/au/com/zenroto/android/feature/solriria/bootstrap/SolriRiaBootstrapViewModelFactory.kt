package au.com.zenroto.android.feature.solriria.bootstrap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SolriRiaBootstrapViewModelFactory(val screenArg: String) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a SolriRiaBootstrapViewModel; the unchecked cast
     * holds only when callers request that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val hiltViewModel = SolriRiaBootstrapViewModel()
        hiltViewModel.uiContainer.subscribeToUiEvents()
        hiltViewModel.uiContainer.init(screenArg)
        @Suppress("UNCHECKED_CAST")
        return hiltViewModel as T
    }
}
