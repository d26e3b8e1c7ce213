/*
 * Holds a services lookup response: status, error text, field errors and service details, each
 * null until set.
 */
package au.com.zenroto.android.feature.locations.model.locations

class LocationServicesResult {
    var error: String? = null
    var fieldErrors: Array<Any>? = null
    var services: List<LocationServiceDetail>? = null
    var status: String? = null
}
