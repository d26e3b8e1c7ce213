/*
 * Handles a tap on one collection-point radio tile. It checks that tile, unchecks the previously
 * checked one, makes the point the fragment's selected point, fills the address text and note, and
 * points the submit button at this point. It then loads delivery estimates for the point's
 * postcode into requestEddLiveData. The shared selectedIndex holds the id of the last checked tile
 * across all tiles, with -1 meaning none. Estimates are cached as JSON in savedStateHandle under
 * the postcode, and fetching needs the "fingerprint" that ResetSessionCallable stores there.
 */
package au.com.zenroto.android.feature.redirect.ui

import android.view.View

import androidx.lifecycle.viewModelScope

import au.com.zenroto.android.feature.base.ui.view.APRadioTileView
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress
import au.com.zenroto.android.feature.redirect.model.RedirectEstimate
import au.com.zenroto.android.feature.redirect.model.RedirectResponse

import kotlin.jvm.internal.Ref

class RadioTileClickListener(
    private val tileView: APRadioTileView,
    private val fragment: RedirectFragment,
    private val collectionPoint: CollectionPoint,
    private val selectedIndex: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            with(tileView) {
                binding.btnRadio.isChecked = true
            }

            with(collectionPoint) {
                selectedPoint = this
            }

            // Tile ids double as view ids inside radioGroup. If tile 2 was checked and tile 5 is
            // tapped, tile 2 is unchecked and selectedIndex becomes 5; tapping 5 again unchecks
            // nothing. If no view has the stored id, ?.run skips the uncheck.
            if (selectedIndex.element != -1 && selectedIndex.element != tileView.id)
                binding.addressGroup.radioGroup.findViewById<APRadioTileView>(selectedIndex.element)?.run {
                    this.binding.btnRadio.isChecked = false
                }
            selectedIndex.element = tileView.id

            when (tileView.id) {
                0 -> {
                }
                else -> {
                }
            }
            // Temporary addresses hide the note; every other point shows the text from
            // describePoint.
            if (collectionPoint.isTempAddress()) {
                binding.addressNote.visibility = View.GONE
            } else {
                binding.addressNote.visibility = View.VISIBLE
                binding.addressNote.text = describePoint(collectionPoint)
            }
            // Lockers and post offices put a customer-specific line from getCustomerCP first (flag
            // true for lockers, false for post offices, plus the customer number), then a newline
            // and the multiline address.
            if (collectionPoint.isParcelLocker()) {

                binding.addressText.text = String.format(
                    "%s\n%s",
                    CollectionPointHelper.getCustomerCP(true, viewModel.credentialStore.getCustNr()),
                    collectionPoint.multilineFullAddress
                )
            } else if (collectionPoint.isPostOffice()) {
                binding.addressText.text = String.format(
                    "%s\n%s",
                    CollectionPointHelper.getCustomerCP(false, viewModel.credentialStore.getCustNr()),
                    collectionPoint.multilineFullAddress
                )
            } else if (collectionPoint.isPostOfficeBoxPlus()) {
                // The cast requires every point for which isPostOfficeBoxPlus is true to be a
                // POBoxPlusAddress instance.
                val po: POBoxPlusAddress = collectionPoint as POBoxPlusAddress
                binding.addressText.text = po.multilineFullSuiteAddress
            } else {
                binding.addressText.text = collectionPoint.multilineFullAddress
            }

            // The listener is replaced on each tap, so submit acts on the most recently tapped
            // point.
            binding.submitButton.setOnClickListener(SubmitAddressClickListener(this, collectionPoint))

            val postcode = collectionPoint.postcode
            // Without a postcode no estimate is requested, and requestEddLiveData keeps its
            // earlier state.
            if (postcode != null) {
                viewModel.apply {
                    requestEddLiveData.loadWith(viewModelScope) {
                        try {
                            val fingerprint = savedStateHandle.get<String>("fingerprint")
                            // estimates are cached in the saved state, keyed by postcode
                            val cached = savedStateHandle.get<String>(postcode)
                            // A cached JSON array wins first. With no cache and no fingerprint,
                            // the result is NotAvailable and no service call is made. Otherwise
                            // the service is called and its result is cached.
                            val responses = if (cached != null) {
                                gson.fromJson(
                                    cached,
                                    Array<RedirectResponse.RedirectEddResponse>::class.java
                                )
                            } else if (fingerprint == null) {
                                arrayOf(RedirectResponse.RedirectRequestNotAvailable())
                            } else {
                                redirectManager.lazyService.value.estimateRedirectDate(
                                    fingerprint,
                                    RedirectEstimate(arrayOf(postcode))
                                ).also {
                                    // A later tap on any point with the same postcode reads this
                                    // entry instead of calling the service again.
                                    savedStateHandle.set(postcode, gson.toJson(it))
                                }
                            }
                            responses!!
                        } catch (e: Exception) {
                            arrayOf(RedirectResponse.RedirectRequestNotAvailable())
                        }
                    }
                }
            }

        }
    }
}
