/*
 * Adapts a FragmentProvider into a ViewModelStoreOwner supplier by casting the Fragment it
 * returns, since a Fragment implements that interface.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProvider(private val fragmentProvider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider() as ViewModelStoreOwner
    }
}
