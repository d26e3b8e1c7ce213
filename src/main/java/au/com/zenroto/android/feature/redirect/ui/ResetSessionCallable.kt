/*
 * Starts a fresh redirect session. It clears the stored fingerprint, then fetches a new one for
 * sessionKey and the screen's locale. On success it saves the fingerprint under "fingerprint" and
 * posts it to redirectLiveData; any exception posts FingerPrintNotAvailable instead.
 */
package au.com.zenroto.android.feature.redirect.ui

import androidx.lifecycle.viewModelScope

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.redirect.R
import au.com.zenroto.android.feature.redirect.model.FingerPrintNotAvailable

import java.util.concurrent.Callable

import kotlinx.coroutines.launch

class ResetSessionCallable(private val fragment:RedirectFragment,private val sessionKey:String) :
    Callable<Any> {
    /**
     * The with/apply chain returns the view model, so the returned value does not signal that the
     * fetch has finished.
     */
    override fun call(): Any = with(fragment) {
            val locale = getString(R.string.redirect_locale)
            viewModel.apply {
                // From here until the fetch stores a new value, estimate requests resolve to
                // NotAvailable and submits return NotAvailable.
                savedStateHandle.remove<String>("fingerprint")
                // The fetch runs in viewModelScope, so the thread that invokes call() is not held
                // while it runs.
                viewModelScope.launch {
                    try {
                        // Loading is posted before the suspend call so observers can show
                        // progress.
                        redirectLiveData.stateEvents.value = StateLiveData.State.Loading()
                        val data =
                            redirectManager.fetchFingerPrint(sessionKey, locale);
                        savedStateHandle.set("fingerprint", data.fingerprint)
                        redirectLiveData.setValue(data)
                    } catch (e: Exception) {
                        redirectLiveData.setValue(FingerPrintNotAvailable())
                    }
                }
            }
        }
}
