/*
 * Confirms the selected collection point as the redirect destination. It logs an analytics event
 * and builds a RedirectDestinationAddress from the point. Then, using the stored fingerprint, it
 * calls createRedirectOrder and submitRedirectRequest in turn, and publishes success or
 * NotAvailable through requestRedirectLiveData.
 */
package au.com.zenroto.android.feature.redirect.ui

import android.view.View

import androidx.lifecycle.viewModelScope

import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.redirect.R
import au.com.zenroto.android.feature.redirect.model.RedirectDestination
import au.com.zenroto.android.feature.redirect.model.RedirectDestinationAddress
import au.com.zenroto.android.feature.redirect.model.RedirectResponse

class SubmitAddressClickListener(
    private val fragment: RedirectFragment,
    private val collectionPoint: CollectionPoint
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            with(analyticsManager) {
                trackNamedActionWithData(getString(R.string.track_onboarding_edd_confirmed), mapOf(), R.string.screen_onboarding_edd, R.string.track_onboarding_edd_confirmed)
            }
            viewModel.apply {
                // By default the point's line1 and line2 become the address lines. For lockers and
                // post offices, the customer line from getCustomerCP takes the first slot and
                // line1 moves to the second, so line2 is dropped. This matches the text shown by
                // RadioTileClickListener.
                var lineFour = collectionPoint.line2
                val deliveryAddressLine =
                    if (collectionPoint.isParcelLocker()) {
                        lineFour = collectionPoint.line1
                        CollectionPointHelper.getCustomerCP(true, credentialStore.getCustNr())
                    } else if (collectionPoint.isPostOffice()) {
                        lineFour = collectionPoint.line1
                        CollectionPointHelper.getCustomerCP(false, credentialStore.getCustNr())
                    } else
                        collectionPoint.line1

                val address = RedirectDestinationAddress(
                    collectionPoint.dpid, deliveryAddressLine, lineFour,
                    collectionPoint.suburb, collectionPoint.state, collectionPoint.postcode
                )

                requestRedirectLiveData.loadWith(viewModelScope) {
                    // With no fingerprint (never fetched, or cleared by ResetSessionCallable), no
                    // service call is made and the result is NotAvailable.
                    savedStateHandle.get<String>("fingerprint")?.let {
                        with(redirectManager) {
                            with(lazyService.value){
                                // The order is created before the request is submitted, and both
                                // get the same destination.
                                createRedirectOrder(it, RedirectDestination(address))
                                submitRedirectRequest(it, RedirectDestination(address))
                            }
                        }
                        // Success is reported once both calls return without throwing; their
                        // return values are not inspected.
                        RedirectResponse.RedirectRequestSuccess()
                    } ?: run {
                        RedirectResponse.RedirectRequestNotAvailable()
                    }
                }
            }
        }
    }
}
