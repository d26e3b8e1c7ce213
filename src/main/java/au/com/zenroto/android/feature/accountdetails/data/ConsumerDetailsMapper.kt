/*
 * Converts a consumer-details network response into the ConsumerDetails model. Scalar name and
 * identity fields are copied as they are, and each nested phone, email and address DTO is turned
 * into its model counterpart. Address conversion is handed to AddressBookMapper.
 */
package au.com.zenroto.android.feature.accountdetails.data

import au.com.zenroto.android.feature.accountdetails.data.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.model.Email
import au.com.zenroto.android.feature.accountdetails.model.Mobile
import au.com.zenroto.android.feature.accountdetails.model.Telephone
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookMapper

object ConsumerDetailsMapper {
    fun toConsumerDetails(consumerDetailsResponse: ConsumerDetailsResponse) = ConsumerDetails(
        apcn = consumerDetailsResponse.apcn,
        firstName = consumerDetailsResponse.firstName,
        legalFirstName = consumerDetailsResponse.legalFirstName,
        lastName = consumerDetailsResponse.lastName,
        middleName = consumerDetailsResponse.middleName,
        dateOfBirth = consumerDetailsResponse.dateOfBirth,
        landline = consumerDetailsResponse.landline?.let {
            Telephone(
                phone = it.phone
            )
        },
        mobiles = consumerDetailsResponse.mobiles.map { mobileDto ->
            Mobile(
                phone = mobileDto.phone,
                notification = mobileDto.notification,
                verified = mobileDto.verified
            )
        },
        emails = consumerDetailsResponse.emails.map { emailDto ->
            Email(
                email = emailDto.email,
                notification = emailDto.notification,
                verified = emailDto.verified,
                login = emailDto.login
            )
        },
        addresses = consumerDetailsResponse.addresses.map {
            // Each address DTO is converted one by one, and the order of the addresses is kept.
            AddressBookMapper.mapToCollectionPoint(it)
        }
    )
}
