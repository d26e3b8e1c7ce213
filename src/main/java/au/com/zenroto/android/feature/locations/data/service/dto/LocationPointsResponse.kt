/*
 * Gson model of the locations API's point list. Each point may carry an address, a geo location
 * and opening hours. Every nested object and list is nullable, except the top-level points list,
 * which is empty when absent.
 */
package au.com.zenroto.android.feature.locations.data.service.dto

/**
 * Points returned by the locations API (geo search, delivery point and work centre lookups).
 * Every field has a default, so Gson keeps these defaults for fields the JSON omits.
 */
data class LocationPointsResponse(
    val points: MutableList<LocationPointDto> = mutableListOf()
) {

    /**
     * Each field is a nullable var, so a point with only some fields in the JSON still parses, and
     * the rest stay null.
     */
    data class LocationPointDto(
        var locationCode: String? = null,
        var partnerCode: String? = null,
        var name: String? = null,
        var type: String? = null,
        var description: String? = null,
        var directions: String? = null,
        var phoneNumber: String? = null,
        var faxNumber: String? = null,
        var address: AddressDto? = null,
        var geoLocation: GeoLocationDto? = null,
        var deliveryPointId: String? = null,
        var workCentreId: String? = null,
        var hours: List<HourDto>? = null,
        var parcelCollectDescription: String? = null,
        var serviceCodes: List<String>? = null,
        var usageType: String? = null
    )

    /**
     * The postal address of a point, with every part optional.
     */
    data class AddressDto(
        var addressLine1: String? = null,
        var addressLine2: String? = null,
        var suburb: String? = null,
        var state: String? = null,
        var postcode: String? = null,
        var countryCode: String? = null
    )

    /**
     * Missing coordinates read as 0.0, not null, so a point without a geoLocation object differs
     * from one at 0,0 only by geoLocation itself being null.
     */
    data class GeoLocationDto(
        var lat: Double = 0.0,
        var lon: Double = 0.0,
        var distance: Double = 0.0,
        var distanceFromCurrentLocation: Float = 0f
    )

    /**
     * One opening-hours row; times and dates are kept as the strings the API sends.
     */
    data class HourDto(
        var type: String? = null,
        var weekday: String? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var startDate: String? = null,
        var endDate: String? = null
    )
}
