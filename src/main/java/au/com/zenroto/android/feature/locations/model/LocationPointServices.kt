/*
 * A wrapper that holds a list of LocationPointService, which is empty by default.
 */
package au.com.zenroto.android.feature.locations.model

data class LocationPointServices(val services: List<LocationPointService> = ArrayList<LocationPointService>())
