/*
 * Translates between feature service type codes and collection point type names in both
 * directions, using one two-entry map. Null or unknown input gives an empty string.
 */
package au.com.zenroto.android.feature.locations.model.locations

import au.com.zenroto.android.feature.locations.model.FeatureServiceType

object LocationPointTypeMap {
    private val LOCATION_POINT_TYPE_MAP: Map<String, String> =
        mapOf(
            FeatureServiceType.POST_OFFICE.code to "PARCEL_COLLECT",
            FeatureServiceType.PARCEL_LOCKER.code to "PARCEL_LOCKER"
        )

    fun getCollectionPointTypeFor(locationPointType: String?) =
        LOCATION_POINT_TYPE_MAP[locationPointType] ?: ""

    /**
     * Scans the values for a match. If several keys matched, the first in map iteration order
     * would be returned.
     */
    fun getLocationPointTypeFor(collectionPointType: String?) =
        LOCATION_POINT_TYPE_MAP.filterValues { it == collectionPointType }.keys.firstOrNull() ?: ""
}
