package au.com.zenroto.android.feature.accountdetails.model

import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import java.util.Locale

data class ConsumerDetails(
        val apcn: String? = null,
        val firstName: String? = null,
        val legalFirstName: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val dateOfBirth: String? = null,
        val landline: Telephone? = null,
        val mobiles: List<Mobile> = arrayListOf(),
        val emails: List<Email> = arrayListOf(),
        val addresses: List<CollectionPoint> = arrayListOf()
) {
    private fun isVerifiedNonLoginEmail(email: Email): Boolean {
        // A null login flag counts as non-login. A null verified flag excludes the address.
        return email.verified == true && email.login != true
    }

    fun getFormattedDobDate(): String? {
        return dateOfBirth?.let {
            // A blank date is returned as is. A date not in yyyy-MM-dd form gives null.
            if (it.isBlank()) {
                it
            } else {
                val dateUtil = DateUtil()
                DateUtil.parseDate(it, "yyyy-MM-dd")?.let { date ->
                    dateUtil.formatDayMonthYear(date)
                }
            }
        }
    }

    fun getFormattedPostalAddress(): String {
        // Empty string when there is no postal address or it fails isValid.
        return getPostalAddress()?.toShortAddress()?.takeIf { it.isValid() }?.format() ?: ""
    }

    fun getFormattedPostalAddressMultipleLines(): String {
        return getPostalAddress()?.toShortAddress()?.takeIf { it.isValid() }
                ?.let { it.formatToMultipleLines(it.format()) } ?: ""
    }

    fun getFormattedResidentialAddress(): String {
        return getResidentialAddress()?.toShortAddress()?.takeIf { it.isValid() }?.format() ?: ""
    }

    fun getFormattedResidentialAddressMultipleLines(): String {
        return getResidentialAddress()?.toShortAddress()?.takeIf { it.isValid() }
                ?.let { it.formatToMultipleLines(it.format()) } ?: ""
    }

    fun getLoginEmailAddress(): String? {
        // Both flags must be true; null counts as false. Locale.ROOT keeps lowercasing independent
        // of the device locale.
        return emails.find { it.login == true && it.notification == true }?.email?.lowercase(Locale.ROOT)
    }

    fun getPostalAddress(): CollectionPoint? {
        // First match only. The type comparison is case-sensitive.
        return addresses.find { it.type == "POSTAL" }
    }

    fun getResidentialAddress(): CollectionPoint? {
        return addresses.find { it.type == "RESIDENTIAL" }
    }

    // Login address first, followed by the other verified addresses, one per line.
    fun getVerifiedEmails(): String? {
        // Each address gets a leading newline, so the login address joins cleanly. With no login
        // address, trim drops it. Example: login "a@x", verified "B@y" gives "a@x\nb@y".
        return emails.asSequence().filter { isVerifiedNonLoginEmail(it) }
                .fold("") { acc, next -> acc + "\n" + next.email }
                .lowercase()
                .let { emailsFound -> getLoginEmailAddress()?.plus(emailsFound) ?: emailsFound.trim().takeIf { it.isNotEmpty() } }
    }

    fun getVerifiedMobile(): Mobile? {
        return mobiles.find { it.verified }
    }

}
