/*
 * Mutable result of saving an address: three text fields plus three flags, all defaulting to null
 * or false.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

class SaveAddressResult(
    var status: String? = null,
    var error: String? = null,
    var message: String? = null,
    var isReloginRequired: Boolean = false,
    var isResponse: Boolean = false,
    var isUnauthorised: Boolean = false
) {

    companion object {
        /**
         * Status value that means success; this class never compares status against it.
         */
        const val SUCCESS = "success"
    }

}
