/*
 * Serializable holder for a nullable logout status, set through its constructor or assigned
 * directly.
 */
package au.com.zenroto.android.feature.authentication.model

import kotlinx.serialization.Serializable

@Serializable
class CSSOLogout {
    constructor(status: String?) {
        this.status = status
    }

    constructor()

    var status: String? = null
}
