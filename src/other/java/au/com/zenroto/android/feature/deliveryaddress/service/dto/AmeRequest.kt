/*
 * Request body listing address texts to match, each with its own id, under an overall request id.
 * The optional flags default to null.
 */
package au.com.zenroto.android.feature.deliveryaddress.service.dto

class AmeRequest (
    val id: String,
    val addresses: List<AddressDto>,
    val filters: FilterDto? = null,
    val detail: DetailDto,
    val predictive: Boolean? = null,
    val maxResults: Int,
    val fallbackToFuzzySearch: Boolean? = null
) {
    /**
     * Selects which result formats are wanted, matching the singleLine and semiStructured fields
     * of AmeResponse.AddressDto.
     */
    data class DetailDto(
        val singleLine: Boolean? = null,
        val semiStructured: Boolean? = null
    )
    data class AddressDto(
        val id: String,
        val text: String
    )
    data class FilterDto(
        val addressType: String,
        val deliveryPointCategories: List<String>
    )
}
