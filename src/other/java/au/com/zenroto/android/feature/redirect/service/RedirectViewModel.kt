/*
 * Drives a redirect flow from the UI: startSession obtains a session fingerprint, and
 * loadEstimateDates and redirectToCollectionPoint then query the SavedStateHandle with the key
 * fingerprint and pass it to further RedirectService calls. Results are published through three
 * injected StateLiveData holders, one for each flow. startSession and loadEstimateDates catch
 * exceptions and publish NotAvailable values instead. The session must be started first, because
 * without a fingerprint the other two calls publish RedirectRequestNotAvailable.
 */
package au.com.zenroto.android.feature.redirect.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.FingerPrintNotAvailable
import au.com.zenroto.android.feature.redirect.model.RedirectDestination
import au.com.zenroto.android.feature.redirect.model.RedirectDestinationAddress
import au.com.zenroto.android.feature.redirect.model.RedirectEstimate
import au.com.zenroto.android.feature.redirect.model.RedirectResponse

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Handle redirect parcel interactions and generate fingerprint.
 */
class RedirectViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var redirectManager: RedirectManager

    @Inject
    lateinit var redirectLiveData: StateLiveData<FingerPrint>

    @Inject
    lateinit var requestRedirectLiveData: StateLiveData<RedirectResponse>

    @Inject
    lateinit var requestEddLiveData: StateLiveData<Array<out RedirectResponse>>

    @Inject
    lateinit var credentialStore: APCredentialStore

    private val gson = Gson()

    fun startSession(trackingPublicKey: String, desc: String) {

        // Clears any fingerprint from an earlier session first, so a failed fetch leaves no stale
        // value for the later calls.
        savedState.remove<String>("fingerprint")

        // The fetch runs in viewModelScope, so the calling thread is not held while it runs.
        viewModelScope.launch {
            try {
                // Loading is posted before the request, and the outcome, either the FingerPrint or
                // a FingerPrintNotAvailable, then goes to i on the same holder.
                redirectLiveData.postLoading()
                val fingerPrint = redirectManager.fetchFingerPrint(trackingPublicKey, desc)
                savedState.c(fingerPrint.fingerprint, "fingerprint")
                redirectLiveData.i(fingerPrint)
            } catch (e: Exception) {
                // Any Exception thrown by the fetch ends here, and the fingerprint key stays
                // cleared.
                redirectLiveData.i(FingerPrintNotAvailable())
            }
        }
    }

    /**
     * First looks up a string under the tracking number itself as the key; on a hit, that string
     * is passed to gson.c and the result is returned with no request made. On a miss with a
     * fingerprint, estimates are requested for that single tracking number, and the result of
     * gson.h is handed to savedState.c under the tracking number before the array is returned.
     * With no fingerprint, or on any exception, a one-element array holding
     * RedirectRequestNotAvailable is returned.
     */
    fun loadEstimateDates(estTrackingNumber: String) = requestEddLiveData.loadWith(viewModelScope) {
        try {
            val fingerprint: String? = savedState.b<String>("fingerprint")
            val cached: String? = savedState.b<String>(estTrackingNumber)
            return@loadWith cached?.let {
                return@loadWith gson.c(Array<RedirectResponse.RedirectEddResponse>::class.java, cached)
            } ?: let {

                fingerprint?.let {
                    val rawEdds =
                        redirectManager.redirectService.estimateRedirectDate(
                            fingerprint,
                            RedirectEstimate(arrayOf(estTrackingNumber))
                        )

                    savedState.c(gson.h(rawEdds), estTrackingNumber)
                    return@loadWith rawEdds
                }
                // Reached only when fingerprint is null, since the block above always returns.
                return@loadWith arrayOf(RedirectResponse.RedirectRequestNotAvailable())
            }
        } catch (e: Exception) {
            return@loadWith arrayOf(RedirectResponse.RedirectRequestNotAvailable())
        }
    }

    fun redirectToCollectionPoint(point: CollectionPoint) {

        // name is assigned exactly once in each branch of the when. address defaults to line2 and
        // is replaced by line1 for lockers and post offices, while any other point uses line1 as
        // its name and keeps line2.
        val name: String
        var address: String = point.line2

        // isParcelLocker is checked first, so a point flagged as both is handled as a locker.
        when {
            point.isParcelLocker -> {
                name = CollectionPointHelper.getCustomerCP(
                    true, credentialStore.accessToken
                )
                address = point.line1

            }
            point.isPostOffice -> {
                name = CollectionPointHelper.getCustomerCP(
                    false, credentialStore.accessToken
                )
                address = point.line1
            }
            else -> {
                name = point.line1
            }
        }

        // Convert CollectionPoint to Redirect point.
        val destinationAddress = RedirectDestinationAddress(
            point.dpid, name, address, point.suburb, point.state, point.postcode
        )

        // The two calls run in order, and the second starts only after the first returns, so if
        // createRedirectOrder throws, submitRedirectRequest is not called. Unlike in
        // loadEstimateDates, this block catches no exception.
        requestRedirectLiveData.loadWith(viewModelScope) {

            return@loadWith savedState.b<String>("fingerprint")?.let {

                // Create the redirect order
                redirectManager.redirectService.createRedirectOrder(
                    it, RedirectDestination(destinationAddress)
                )

                // Submit the redirect request
                redirectManager.redirectService.submitRedirectRequest(
                    it, RedirectDestination(destinationAddress)
                )

                return@loadWith RedirectResponse.RedirectRequestSuccess()

            } ?: let {
                // Returned when the fingerprint lookup yields null, for example before
                // startSession has succeeded.
                return@loadWith RedirectResponse.RedirectRequestNotAvailable()
            }
        }
    }
}
