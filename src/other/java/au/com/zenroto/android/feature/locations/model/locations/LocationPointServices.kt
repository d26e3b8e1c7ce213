/*
 * Wraps a list of location point services, which is empty by default.
 */
package au.com.zenroto.android.feature.locations.model.locations

data class LocationPointServices(val services: List<LocationPointService> = ArrayList())
