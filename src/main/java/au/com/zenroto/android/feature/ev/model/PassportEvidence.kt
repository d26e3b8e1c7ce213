/*
 * Passport evidence whose issuing country defaults to DEFAULT_ISSUING_COUNTRY.
 */
package au.com.zenroto.android.feature.ev.model

data class PassportEvidence(
    val passport_number: String?,
    val issuing_country: String? = DEFAULT_ISSUING_COUNTRY,
    var `object`: String? = "passport"
) : Evidence()
