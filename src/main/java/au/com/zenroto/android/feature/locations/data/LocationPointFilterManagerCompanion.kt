/*
 * Builds query parameters from an optional LocationPointFilter. It yields distinct comma-joined
 * service codes of Service-category types, distinct comma-joined type names across all types, and
 * a fixed limit of 15. A null filter gives an empty map.
 */
package au.com.zenroto.android.feature.locations.data

import au.com.zenroto.android.feature.locations.model.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.LocationPointType

object LocationPointFilterManagerCompanion {
    fun buildFilterParams(filter: LocationPointFilter?): Map<String, String> {
        if (filter == null) return emptyMap()

        return mutableMapOf<String, String>().apply {
            filter.typeSet.filter { it.category == LocationPointType.Category.Service }
                .map { it.serviceCode }
                .toSet().joinToString(",")
                .let { if (it.isNotEmpty()) put("services", it) }

            // Unlike "services", "types" is always added, even as an empty string when no names
            // exist.
            filter.typeSet.flatMap { it.typeNameList }
                .toSet().joinToString(",")
                .let { put("types", it) }
            put("limit", 15.toString())
        }
    }
}
