/*
 * Wraps one optional phone number, used as the consumer's landline.
 */
package au.com.zenroto.android.feature.accountdetails.model

data class Telephone(
        val phone: String? = null
)
