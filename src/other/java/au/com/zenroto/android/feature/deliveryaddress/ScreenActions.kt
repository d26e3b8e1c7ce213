/*
 * A closed set of screen actions; only SignUp carries data, a request code and an optional next
 * deeplink.
 */
package au.com.zenroto.android.feature.deliveryaddress

sealed interface ScreenActions {
    object None : ScreenActions
    object AddPostOffice : ScreenActions
    object AddParcelLocker : ScreenActions
    data class SignUp(val requestCode: Int,
                      val nextDestinationDeeplink: String?) : ScreenActions
}
