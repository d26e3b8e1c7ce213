/*
 * Serializable login result whose status and token are nullable, and both stay null when it is
 * built with no arguments.
 */
package au.com.zenroto.android.feature.authentication.model

import kotlinx.serialization.Serializable

@Serializable
class LoginResponse() {
    var status: String? = null
    var token: String? = null

    constructor(status: String?, token: String?) : this() {
        this.status = status
        this.token = token
    }
}
