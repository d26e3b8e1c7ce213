/*
 * Mutable holder for an authority-to-leave status, its location and its location-change rule, all
 * starting as null.
 */
package au.com.zenroto.android.feature.atl.model

class AuthorityToLeave {
    var status: String? = null
    var location: Location? = null
    var locationChange: LocationChange? = null
}
