/*
 * Holds the Google Pay pass URL; the nested Data shadows the package-level Data here.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class GPayJWTUrlResponse(
    val data: Data
) {
    class Data(val google_pay_pass_url: String)
}
