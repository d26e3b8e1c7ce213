/*
 * Maps FeatureServiceType codes to collection-point type strings in both directions, and returns
 * an empty string when nothing matches.
 */
package au.com.zenroto.android.feature.locations.model

object LocationPointTypeMap {
	private val LOCATION_POINT_TYPE_MAP = mapOf(
		FeatureServiceType.POST_OFFICE.code to "PARCEL_COLLECT",
		FeatureServiceType.PARCEL_LOCKER.code to "PARCEL_LOCKER"
	)

	fun getCollectionPointTypeFor(locationPointType: String?): String = LOCATION_POINT_TYPE_MAP[locationPointType] ?: ""

	/**
	 * The reverse lookup scans the values, so null never matches and the result is "".
	 */
	fun getLocationPointTypeFor(collectionPointType: String?): String =
		LOCATION_POINT_TYPE_MAP
			.filterValues { it == collectionPointType }
			.keys.firstOrNull() ?: ""
}
