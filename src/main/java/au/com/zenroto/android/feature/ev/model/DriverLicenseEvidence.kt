/*
 * Driver licence evidence whose issuing country defaults to DEFAULT_ISSUING_COUNTRY and whose
 * object defaults to a fixed type string.
 */
package au.com.zenroto.android.feature.ev.model

data class DriverLicenseEvidence(
    val licence_number: String?,
    val card_number: String?,
    val issuing_contry: String? = DEFAULT_ISSUING_COUNTRY,
    val region: String?,
    var `object`: String? = "drivers_licence_aus"
) : Evidence()
