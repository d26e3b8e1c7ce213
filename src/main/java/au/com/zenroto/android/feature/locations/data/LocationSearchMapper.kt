/*
 * Converts a location search response into the app's LocationPoints model, one LocationPoint per
 * kept response point in the same order, optionally dropping points of one usage type.
 */
package au.com.zenroto.android.feature.locations.data

import au.com.zenroto.android.feature.deliveryaddress.model.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.locations.data.service.dto.LocationPointsResponse
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPoints

object LocationSearchMapper {

    /**
     * When shouldExcludeUsageTypeTwo is true, points whose usageType equals the string "2" are
     * skipped before mapping; any other value, null included, is kept. For example, usage types
     * "1", "2" and null give two LocationPoints.
     */
    public fun toLocationPoints(
            locationPointsResponse: LocationPointsResponse,
            shouldExcludeUsageTypeTwo: Boolean
    ): LocationPoints {

        val points: MutableList<LocationPoint> = mutableListOf()

        val pointsResponses =
                if (shouldExcludeUsageTypeTwo) {
                    locationPointsResponse.points.filter { it.usageType != "2" }
                } else {
                    locationPointsResponse.points
                }

        pointsResponses.forEach {
            // Nested address, geolocation and hours are converted only when present and stay null
            // otherwise. The third ShortAddress argument is always null. serviceCodes is copied
            // through so LocationSearchManager can later attach services by code.
            points += LocationPoint(
                    it.locationCode,
                    it.partnerCode,
                    it.name,
                    it.type,
                    it.description,
                    it.directions,
                    it.phoneNumber,
                    it.faxNumber,
                    it.address?.let { address ->
                        ShortAddress(
                                address.addressLine1,
                                address.addressLine2,
                                null,
                                address.suburb,
                                address.state,
                                address.postcode,
                                address.countryCode
                        )
                    },
                    it.geoLocation?.let { geoLocation ->
                        GeoLocation(
                                geoLocation.lat,
                                geoLocation.lon,
                                geoLocation.distance,
                                geoLocation.distanceFromCurrentLocation
                        )
                    },
                    it.deliveryPointId,
                    it.workCentreId,
                    it.hours?.map { hour ->
                        LocationPoint.Hour(
                                hour.type,
                                hour.weekday,
                                hour.startTime,
                                hour.endTime,
                                hour.startDate,
                                hour.endDate
                        )
                    },
                    it.parcelCollectDescription,
                    it.serviceCodes
            )
        }
        // A new list is built on each call; the response object itself is not modified.
        return LocationPoints(points)
    }
}
