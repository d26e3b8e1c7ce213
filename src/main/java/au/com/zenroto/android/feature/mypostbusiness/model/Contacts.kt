/*
 * One person's contact record, holding identifiers, names, email, three phone fields, a marketing
 * Boolean and a tAndCs list of Strings.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Contacts(
    val id: String,
    val apcn: String,
    val customer_number: String,
    val first_name: String,
    val last_name: String,
    val email: String,
    val phone: String,
    val mobile: String,
    val verified_mobile: String,
    val marketing: Boolean,
    val tAndCs: List<String>
)
