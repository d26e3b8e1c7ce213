/*
 * Mutable code and description pair for a location, both null until set.
 */
package au.com.zenroto.android.feature.atl.model

class Location {
    var code: String? = null
    var description: String? = null
}
