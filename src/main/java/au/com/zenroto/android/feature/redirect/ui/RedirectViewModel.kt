/*
 * Holds the shared state of the redirect screens. Listeners and ResetSessionCallable reach the
 * injected credential store and manager through it. It also carries three StateLiveData channels
 * (fingerprint, estimates and submit result) and a SavedStateHandle used as a key-value cache.
 */
package au.com.zenroto.android.feature.redirect.ui

import androidx.lifecycle.SavedStateHandle

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.redirect.data.RedirectManager
import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.RedirectResponse

import com.google.gson.Gson

import javax.inject.Inject

class RedirectViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var redirectManager: RedirectManager

    @Inject
    lateinit var redirectLiveData: StateLiveData<FingerPrint>

    @Inject
    lateinit var requestEddLiveData: StateLiveData<Array<out RedirectResponse>>

    @Inject
    lateinit var requestRedirectLiveData: StateLiveData<RedirectResponse>

    /**
     * Keys in use are "fingerprint" and each postcode whose estimates were fetched.
     */
    val savedStateHandle: SavedStateHandle = savedState

    /**
     * Serialises and parses the estimate arrays cached in savedStateHandle.
     */
    val gson = Gson()
}
