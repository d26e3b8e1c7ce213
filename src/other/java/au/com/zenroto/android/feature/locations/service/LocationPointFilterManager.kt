/*
 * Turns an optional location point filter into query parameters: a comma-joined list of service
 * codes, a comma-joined list of type names and a fixed result limit of 15.
 */
package au.com.zenroto.android.feature.locations.service

import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.locations.LocationPointType

class LocationPointFilterManager {

    companion object {
        fun buildQueryParams(locationPointFilter: LocationPointFilter?): Map<String, String> {
            // With no filter, no parameters are sent at all, not even the limit.
            if (locationPointFilter == null) {
                return emptyMap()
            }

            // build the service params
            val serviceList = mutableSetOf<String>()
            // Only Service-category types contribute codes. The set drops duplicates and keeps
            // first-seen order, so codes 3, 7, 3 become "3,7".
            locationPointFilter.typeSet.forEach { locationPointType ->
                if (locationPointType.category == LocationPointType.Category.Service) {
                    serviceList.add("${locationPointType.serviceCode}")
                }
            }
            val services = serviceList.joinToString(",")
            val params = mutableMapOf<String, String>()
            if (services.isNotEmpty()) {
                params["services"] = services
            }

            // build the type params
            val typeList = mutableSetOf<String>()
            locationPointFilter.typeSet.forEach {
                typeList.addAll(it.getTypeNameList())
            }
            val types = typeList.joinToString(",")
            // Unlike services, types is always present; it is an empty string when no names were
            // collected.
            params["types"] = types

            // build the limit params
            params["limit"] = 15.toString()

            return params
        }
    }
}
