/*
 * Acts as a dialog button callback for MyAccountFragment. It records an analytics action under the
 * account logout alert and, for one button, goes on to the fragment's sign-in.
 */
package app.account

import android.content.DialogInterface
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment

// Dialog callbacks of MyAccountFragment: type 0 tracks and signs in, any other type only tracks
class DialogClickListener(
    private val fragment: MyAccountFragment,
    private val type: Int
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // type is fixed at construction, so each button needs its own instance. 0 records the
        // analytics_yes label, and every other value, negative ones included, records
        // analytics_no.
        when (type) {
            0 -> {
                // Sign in
                fragment.trackAction(R.string.analytics_alert, R.string.analytics_account_logout, R.string.analytics_button, R.string.analytics_yes)
                // The yes event is recorded before signIn runs.
                fragment.signIn()
            }
            else -> {
                fragment.trackAction(R.string.analytics_alert, R.string.analytics_account_logout, R.string.analytics_button, R.string.analytics_no)
            }
        }
    }
}
