/*
 * Response body holding result groups by id. Each group carries candidate addresses with a score,
 * a confidence and a dpid.
 */
package au.com.zenroto.android.feature.deliveryaddress.service.dto

data class AmeResponse(
    val id: String,
    val results: List<ResultDto>
) {
    data class ResultDto(
        val id: String,
        val addresses: List<AddressDto>
    )

    /**
     * singleLine and semiStructured are both nullable, in line with the optional format flags in
     * AmeRequest.DetailDto.
     */
    data class AddressDto(
        val singleLine: String?,
        val semiStructured: SemiStructuredDto?,
        val score: Double,
        val dpid: String,
        val confidence: String
    )

    data class SemiStructuredDto(
        val addressLines: List<String>,
        val locality: String,
        val state: String,
        val postcode: String,
        val countryName: String,
        val countryCode: String
    )
}
