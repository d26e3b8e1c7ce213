/*
 * Turns each observed value into one call on the fragment: adding an address, editing an address,
 * or opening sign-up with a title from the fragment's signUpTitleRes string.
 */
package app.account

import androidx.lifecycle.Observer
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment
import au.com.zenroto.android.feature.deliveryaddress.ui.ScreenActions

// Routes ScreenActions to the account fragment
class ScreenActionObserver(private val fragment: MyAccountFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not a ScreenActions throws ClassCastException at this cast.
        // ScreenActions values not listed fall into the empty else.
        when (value as ScreenActions) {
            ScreenActions.AddParcelLocker -> fragment.onAddAddress()
            ScreenActions.AddPostOffice -> fragment.onEditAddress()
            is ScreenActions.SignUp -> {
                val navigationHelper = fragment.navigationHelper
                val title = fragment.getString(fragment.signUpTitleRes)
                // requestCode and nextDestinationDeeplink pass from the SignUp action to
                // gotoSignUp unchanged.
                navigationHelper.gotoSignUp(title, (value as ScreenActions.SignUp).requestCode, (value as ScreenActions.SignUp).nextDestinationDeeplink)
            }
            else -> {}
        }
    }
}
