/*
 * Handles clicks on the postal-address preview screen, with classId choosing the action. The
 * nonzero path builds a POSTAL DeliveryAddress from the previewed address, saves it through
 * addressBookManager and sends the result to a MultiTaskDispatcher. The zero path tracks a confirm
 * event, closes the preview and advances the dispatch manager's flow.
 */
package postaladdress

import android.view.View
import app.callbacks.MultiTaskDispatcher
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.ProfilePreviewPostalAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.flow.PostalAddressFlow

class PreviewAddressClickListener(
    @JvmField public val fragment: ProfilePreviewPostalAddressFragment,
    @JvmField public val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (this.classId != 0) {
            // Saves the previewed address as a postal address
            val deliveryAddress = DeliveryAddress(
                null,
                fragment.previewAddress.line1,
                fragment.previewAddress.line2,
                fragment.previewAddress.suburb,
                fragment.previewAddress.state,
                fragment.previewAddress.postcode,
                null,
                "POSTAL"
            )

            with(fragment) {
                // A successful save goes to MultiTaskDispatcher with id 28, the fragment and the
                // saved address. Failures go to the fragment's genericErrorConsumer.
                addressBookManager
                    .save(deliveryAddress, null)
                    .compose(defaultOptions<Any>())
                    .autoDisposable()
                    .subscribe(MultiTaskDispatcher(28, fragment, deliveryAddress), genericErrorConsumer)
            }
        } else {
            fragment.trackAction(R.string.analytics_button, R.string.analytics_post_address_confirm)

            (fragment.dispatchManager.obtainCurrentFlow() as PostalAddressFlow).closePreviewPostalAddressFragment()
            fragment.dispatchManager.next()
        }
    }
}
