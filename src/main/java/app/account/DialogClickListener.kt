package app.account

import android.content.DialogInterface
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment

// Dialog callbacks of MyAccountFragment: type 0 tracks and signs in, any other type only tracks
class DialogClickListener(
    private val fragment: MyAccountFragment,
    private val type: Int
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        when (type) {
            // Both branches send the same first three tracking arguments and differ only in the
            // last. Tracking runs before signIn.
            0 -> {
                // Sign in
                fragment.trackAction(2132017238, 2132017216, 2132017250, 2132017768)
                fragment.signIn()
            }
            else -> {
                fragment.trackAction(2132017238, 2132017216, 2132017250, 2132017403)
            }
        }
    }
}
