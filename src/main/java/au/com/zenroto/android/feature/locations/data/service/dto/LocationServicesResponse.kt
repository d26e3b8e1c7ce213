/*
 * Gson model for the services list. SerializedName maps snake_case keys, and the other fields
 * match JSON keys as written. Every parameter has a default, so Kotlin generates a no-arg
 * constructor. If the services key is missing, the list stays empty.
 */
package au.com.zenroto.android.feature.locations.data.service.dto

import com.google.gson.annotations.SerializedName

data class LocationServicesResponse(
    val services: List<LocationServiceDto> = emptyList()
) {

    data class LocationServiceDto(
        @SerializedName("service_code")
        var serviceCode: String? = null,

        @SerializedName("partner_code")
        var partnerCode: String? = null,

        var name: String? = null,

        var description: String? = null,

        @SerializedName("appointment_required")
        var appointmentRequired: Boolean = false,

        var searchable: Boolean = false,

        @SerializedName("url_name")
        var urlName: String? = null,

        var categories: List<CategoryDto>? = null

    ) {

        class CategoryDto(
            var name: String? = null,

            var description: String? = null
        )
    }
}
