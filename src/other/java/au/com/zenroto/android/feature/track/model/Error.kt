/*
 * Error details of a gateway response; each field is optional and null by default.
 */
package au.com.zenroto.android.feature.track.model

data class Error(
        var errorCode: String? = null,
        var error: String? = null,
        var message: String? = null,
        var status: String? = null
)
