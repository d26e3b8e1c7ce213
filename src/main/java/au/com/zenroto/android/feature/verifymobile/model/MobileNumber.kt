package au.com.zenroto.android.feature.verifymobile.model

/**
 * Mutable holder for a mobile number, a verification code and three Android application hashes,
 * all null by default.
 */
data class MobileNumber(
    var mobilePhoneNumber: String? = null,
    var number: String? = null,
    var verificationCode: String? = null,
    var androidApplicationHash: String? = null,
    var androidApplicationHash2: String? = null,
    var androidApplicationHash3: String? = null
)
