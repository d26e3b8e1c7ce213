/*
 * Holds the error fields of a gateway response, all nullable and null by default.
 */
package au.com.zenroto.android.feature.track.data.service.dto

data class Error(
    var errorCode: String? = null,
    var error: String? = null,
    var message: String? = null,
    var status: String? = null
) {
    override fun toString(): String {
        return "Error(errorCode=$errorCode, error=$error, message=$message, status=$status)"
    }
}
