/*
 * Describes a request that carries one or more address texts, each tagged with its own id, plus
 * optional filters, the output formats to ask for and a cap on the result count.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service.dto

class AmeRequest(

    val id: String,

    val addresses: List<AddressDto>,

    val filters: FilterDto? = null,

    val detail: DetailDto,

    val predictive: Boolean? = null,

    val maxResults: Int,

    val fallbackToFuzzySearch: Boolean? = null,

    val geoIntent: Boolean? = null,

    val augmentSearch: Boolean? = null
) {

    data class AddressDto(

        val id: String,

        val text: String
    )

    data class FilterDto(
        val addressType: String,

        val deliveryPointCategories: List<String>
    )

    /**
     * Both format flags default to null, and nothing here forces either one to be set.
     */
    data class DetailDto(
        val singleLine: Boolean? = null,

        val semiStructured: Boolean? = null
    )
}
