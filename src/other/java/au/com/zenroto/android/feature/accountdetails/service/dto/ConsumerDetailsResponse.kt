/*
 * Holds a consumer's account details as plain data: name fields, date of birth, one landline, and
 * lists of mobiles, emails and delivery addresses, each described by a nested entry type.
 */
package au.com.zenroto.android.feature.accountdetails.service.dto

import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressDto

/**
 * Every property has a default, so it can be built with no arguments; lists start empty, not null.
 */
data class ConsumerDetailsResponse(
    val apcn: String? = null,
    val firstName: String? = null,
    val legalFirstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val dateOfBirth: String? = null,
    val landline: TelephoneDto? = null,
    val mobiles: MutableList<MobileDto> = mutableListOf(),
    val emails: MutableList<EmailDto> = mutableListOf(),
    val addresses: MutableList<ConsumerAddressDto> = mutableListOf()
) {
    data class MobileDto(
        val phone: String? = null,
        val notification: Boolean = false,
        val verified: Boolean = false
    )

    /**
     * Its flags are nullable, unlike MobileDto's, so an absent value stays distinct from false.
     */
    data class EmailDto(
        val email: String? = null,
        val notification: Boolean? = null,
        val verified: Boolean? = null,
        val login: Boolean? = null
    )

    data class TelephoneDto(
        val phone: String? = null
    )

}
