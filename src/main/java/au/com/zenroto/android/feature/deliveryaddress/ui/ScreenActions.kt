/*
 * Closed set of screen actions; only SignUp carries data, a request code and optional deeplink.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

sealed interface ScreenActions {
    object None: ScreenActions
    object AddParcelLocker : ScreenActions
    object AddPostOffice: ScreenActions
    data class SignUp(val requestCode: Int, val nextDestinationDeeplink: String?) : ScreenActions
}
