/*
 * Converts a location points response into domain LocationPoints, with one LocationPoint per
 * response entry, kept in response order. The nested address, geo location and opening hours are
 * each copied field by field into their domain types. A missing nested object stays null rather
 * than becoming an empty one.
 */
package au.com.zenroto.android.feature.locations.service

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPoints
import au.com.zenroto.android.feature.locations.service.dto.LocationPointsResponse

object LocationSearchMapper {

    fun toLocationPoints(response: LocationPointsResponse): LocationPoints {
        val points = mutableListOf<LocationPoint>()

        response.points.forEach {
            val address = it.address?.let { dto ->
                with(dto) {
                    // The third address line does not come from the response and is always passed
                    // as null.
                    ShortAddress(
                        addressLine1,
                        addressLine2,
                        null,
                        suburb,
                        state,
                        postcode,
                        countryCode
                    )
                }
            }

            val geoLocation = it.geoLocation?.let { dto ->
                with(dto) {
                    // lat and lon are renamed to latitude and longitude; distances are copied as
                    // given.
                    GeoLocation(
                        latitude = lat,
                        longitude = lon,
                        distance = distance,
                        distanceFromCurrentLocation = distanceFromCurrentLocation
                    )
                }
            }

            // A null hours list stays null, while an empty one maps to an empty list.
            val hours = it.hours?.map { dto ->
                with(dto) {
                    LocationPoint.Hour(
                        type = type,
                        weekDay = weekday,
                        startTime = startTime,
                        endTime = endTime,
                        startDate = startDate,
                        endDate = endDate
                    )
                }
            }

            // Service codes are copied, but services are not resolved here; LocationSearchManager
            // fills them from its cache afterwards.
            points.add(
                LocationPoint(it.locationCode,
                    it.partnerCode,
                    it.name,
                    it.type,
                    it.description,
                    it.directions,
                    it.phoneNumber,
                    it.faxNumber,
                    address,
                    geoLocation,
                    it.deliveryPointId,
                    it.workCentreId,
                    hours,
                    it.parcelCollectDescription,
                    it.serviceCodes
                )
            )
        }
        // An empty points list yields a LocationPoints with no entries.
        return LocationPoints(points)
    }
}
