/*
 * Holds a consumer's profile data and derives display values from it through getters that
 * recompute on every access. Address getters take the first collection point of a given type, then
 * shorten, validate and format it, or return an empty string. Email getters merge the login
 * address with the other verified ones.
 */
package au.com.zenroto.android.feature.accountdetails.model

import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.parseDate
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
    /**
     * A null login flag counts as non-login, but a null verified flag excludes the email.
     */
    private fun isVerifiedNonLoginEmail(email: Email): Boolean {
        return email.verified == true && email.login != true
    }

    /**
     * A blank date comes back unchanged, while a non-blank date that fails yyyy-MM-dd parsing
     * gives null.
     */
    val formattedDobDate: String? get() {
        return dateOfBirth?.let {
            if (it.isBlank()) {
                it
            } else {
                val dateUtil = DateUtil()
                it.parseDate("yyyy-MM-dd")?.let { date ->
                    dateUtil.formatDayMonthYear(date)
                }
            }
        }
    }

    val formattedPostalAddress: String get() {
        return postalAddress?.toShortAddress()?.takeIf { it.isValid }?.format() ?: ""
    }

    val formattedPostalAddressMultipleLines: String get() {
        return postalAddress?.toShortAddress()?.takeIf { it.isValid }
                ?.let { it.formatToMultipleLines(it.format()) } ?: ""
    }

    val formattedResidentialAddress: String get() {
        return residentialAddress?.toShortAddress()?.takeIf { it.isValid }?.format() ?: ""
    }

    val formattedResidentialAddressMultipleLines: String get() {
        return residentialAddress?.toShortAddress()?.takeIf { it.isValid }
                ?.let { it.formatToMultipleLines(it.format()) } ?: ""
    }

    /**
     * Both login and notification must be true, and the first such email is used.
     */
    val loginEmailAddress: String? get() {
        return emails.find { it.login == true && it.notification == true }?.email?.lowercase(Locale.ROOT)
    }

    val postalAddress: CollectionPoint? get() {
        return addresses.find { it.type == "POSTAL" }
    }

    val residentialAddress: CollectionPoint? get() {
        return addresses.find { it.type == "RESIDENTIAL" }
    }

    // Login address first, followed by the other verified addresses, one per line.
    val verifiedEmails: String? get() {
        // Each kept email gets a leading newline, which separates it from the login address. With
        // no login address, trim drops that newline, and an empty result becomes null. Example:
        // login A@x plus verified B@y gives a@x\nb@y.
        return emails.asSequence().filter { isVerifiedNonLoginEmail(it) }
                .fold("") { acc, next -> acc + "\n" + next.email }
                .lowercase()
                .let { emailsFound -> loginEmailAddress?.plus(emailsFound) ?: emailsFound.trim().takeIf { it.isNotEmpty() } }
    }

    val verifiedMobile: Mobile? get() {
        return mobiles.find { it.verified }
    }

}
