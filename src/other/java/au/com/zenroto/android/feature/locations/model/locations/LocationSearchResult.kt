/*
 * Holds a location search response; isSuccess compares status with SUCCESS ignoring case and is
 * false when status is null.
 */
package au.com.zenroto.android.feature.locations.model.locations

class LocationSearchResult {

    var status: String? = null
    var error: String? = null
    var fieldErrors: Array<Any>? = null
    var points: List<LocationPoint>? = null

    val isSuccess: Boolean
        get() = "SUCCESS".equals(status, ignoreCase = true)
}
