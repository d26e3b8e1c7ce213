/*
 * Casts the fragment from the paired supplier to a view model store owner; a failed cast throws
 * ClassCastException.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier2(private val fragmentSupplier: ViewModelFragmentSupplier2) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return fragmentSupplier.invoke() as ViewModelStoreOwner
    }
}
