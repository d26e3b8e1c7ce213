/*
 * Turns a ConsumerDetailsResponse into the ConsumerDetails model field by field and hands each
 * address to AddressBookMapper.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.model.Email
import au.com.zenroto.android.feature.accountdetails.model.Mobile
import au.com.zenroto.android.feature.accountdetails.model.Telephone
import au.com.zenroto.android.feature.accountdetails.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookMapper

internal object ConsumerDetailsMapper {

    fun toConsumerDetails(consumerDetailsResponse: ConsumerDetailsResponse): ConsumerDetails {
        return with(consumerDetailsResponse) {
            ConsumerDetails(
                apcn = apcn,
                firstName = firstName,
                legalFirstName = legalFirstName,
                lastName = lastName,
                middleName = middleName,
                dob = dateOfBirth,
                telephone = landline?.let { Telephone(it.phone) },
                mobiles = mobiles.map { Mobile(it.phone, it.notification, it.verified) },
                emails = emails.map { Email(it.email, it.notification, it.verified, it.login) },
                addresses = addresses.map { AddressBookMapper.toCollectionPoint(it) }
            )
        }
    }
}
