/*
 * Describes a response that groups candidate addresses under result ids, each with a numeric
 * score, a dpid and a confidence text, in single-line and/or semi-structured form.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service.dto

data class AmeResponse(
    val id: String,

    val results: List<ResultDto>
) {

    data class ResultDto(

        val id: String,

        val addresses: List<AddressDto>
    )

    /**
     * Both singleLine and semiStructured are nullable, so readers must handle either form being
     * absent.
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
