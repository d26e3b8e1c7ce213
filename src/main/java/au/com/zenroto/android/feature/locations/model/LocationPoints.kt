/*
 * A data holder whose mutable list of LocationPoint starts out empty.
 */
package au.com.zenroto.android.feature.locations.model

data class LocationPoints(var points: List<LocationPoint> = ArrayList<LocationPoint>())
