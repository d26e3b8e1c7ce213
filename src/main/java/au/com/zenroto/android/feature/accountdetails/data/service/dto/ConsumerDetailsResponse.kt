/*
 * Shapes the consumer-details response body as a data class with nested DTOs for the landline,
 * mobiles and emails. ConsumerDetailsMapper reads it to build the domain model.
 */
package au.com.zenroto.android.feature.accountdetails.data.service.dto

import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressDto

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The lists
 * start out empty.
 */
data class ConsumerDetailsResponse(
    val apcn: String? = null,
    val firstName: String? = null,
    val legalFirstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val dateOfBirth: String? = null,
    val landline: TelephoneDto? = null,
    val mobiles: List<MobileDto> = mutableListOf(),
    val emails: List<EmailDto> = mutableListOf(),
    val addresses: List<ConsumerAddressDto> = mutableListOf()
) {
    data class TelephoneDto(
        val phone: String? = null,
    )

    /**
     * Here a missing notification or verified flag reads as false, unlike EmailDto, which keeps
     * null.
     */
    data class MobileDto(
        val phone: String? = null,
        val notification: Boolean = false,
        val verified: Boolean = false
    )

    /**
     * The nullable flags let an absent value be told apart from an explicit false.
     */
    data class EmailDto(
        val email: String? = null,
        val notification: Boolean? = null,
        val verified: Boolean? = null,
        val login: Boolean? = null
    )
}
