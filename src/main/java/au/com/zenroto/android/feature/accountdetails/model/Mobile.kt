/*
 * Holds a consumer mobile number whose flags default to false.
 */
package au.com.zenroto.android.feature.accountdetails.model

data class Mobile(
        val phone: String? = null,
        val notification: Boolean = false,
        val verified: Boolean = false
)
