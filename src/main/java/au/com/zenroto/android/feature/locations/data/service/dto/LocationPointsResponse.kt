package au.com.zenroto.android.feature.locations.data.service.dto

import com.google.gson.annotations.SerializedName

/**
 * Points returned by the locations API (geo search, delivery point and work centre lookups).
 * Every field has a default, so Gson keeps these defaults for fields the JSON omits.
 */
data class LocationPointsResponse(
    val points: MutableList<LocationPointDto> = mutableListOf()
) {

    data class LocationPointDto(
        @SerializedName("location_code")
        var locationCode: String? = null,

        @SerializedName("partner_code")
        var partnerCode: String? = null,

        var name: String? = null,

        var type: String? = null,

        var description: String? = null,

        var directions: String? = null,

        @SerializedName("phone_number")
        var phoneNumber: String? = null,

        @SerializedName("fax_number")
        var faxNumber: String? = null,

        var address: AddressDto? = null,

        @SerializedName("geo_location")
        var geoLocation: GeoLocationDto? = null,

        @SerializedName("delivery_point_id")
        var deliveryPointId: String? = null,

        @SerializedName("work_centre_id")
        var workCentreId: String? = null,

        var hours: List<HourDto>? = null,

        @SerializedName("parcel_collect_description")
        var parcelCollectDescription: String? = null,

        @SerializedName("service_codes")
        var serviceCodes: List<String>? = null,

        @SerializedName("usage_type")
        var usageType: String? = null
    )

    data class AddressDto(
        @SerializedName("address_line_1")
        var addressLine1: String? = null,

        @SerializedName("address_line_2")
        var addressLine2: String? = null,

        var suburb: String? = null,

        var state: String? = null,

        var postcode: String? = null,

        @SerializedName("country_code")
        var countryCode: String? = null
    )

    data class GeoLocationDto(
        var lat: Double = 0.0,

        var lon: Double = 0.0,

        var distance: Double = 0.0,

        @SerializedName("distance_from_current_location")
        var distanceFromCurrentLocation: Float = 0f
    )

    data class HourDto(
        var type: String? = null,

        var weekday: String? = null,

        @SerializedName("start_time")
        var startTime: String? = null,

        @SerializedName("end_time")
        var endTime: String? = null,

        @SerializedName("start_date")
        var startDate: String? = null,

        @SerializedName("end_date")
        var endDate: String? = null
    )
}
