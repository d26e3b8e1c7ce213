/*
 * Passport-with-visa evidence: only the visa issuing country defaults to DEFAULT_ISSUING_COUNTRY,
 * so the passport's issuing country must be given.
 */
package au.com.zenroto.android.feature.ev.model

data class ForeignPassportEvidence(
    val passport_number: String?,
    val issuing_country: String?,
    val visa_issuing_country: String? = DEFAULT_ISSUING_COUNTRY,
    var `object`: String? = "passport_visa"
) : Evidence()
