/*
 * Says whether a location change is allowed and why; allowed is nullable, so an unset value
 * differs from false.
 */
package au.com.zenroto.android.feature.atl.model

class LocationChange {
    var allowed: Boolean? = null
    var reason: String? = null
}
