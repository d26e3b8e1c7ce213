/*
 * Holds the fields of a registration reply, and success is judged from status alone.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries

class MyDeliveriesRegResult {
    var isRegistered = false

    var status: String? = null

    var isMarketingOptIn = false

    var error: String? = null

    var isReloginRequired = false
    /**
     * The comparison ignores case, so "success" also counts; a null status gives false, because
     * the constant it is compared with is non-null.
     */
    val isSuccessResponse: Boolean
        get() = status.equals(SUCCESS_RESPONSE, ignoreCase = true)

    companion object {
        private const val SUCCESS_RESPONSE = "SUCCESS"
    }
}
