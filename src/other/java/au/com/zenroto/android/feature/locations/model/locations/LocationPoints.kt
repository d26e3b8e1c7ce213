/*
 * Wraps a reassignable list of location points, which is empty by default.
 */
package au.com.zenroto.android.feature.locations.model.locations

data class LocationPoints(var points: List<LocationPoint> = ArrayList())
