/*
 * Turns the fragment from a ViewModelFragmentProviderAlt into a ViewModelStoreOwner. The cast
 * holds because the AndroidX Fragment implements ViewModelStoreOwner, and the provider is called
 * anew on each invoke.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider: () -> ViewModelStoreOwner {
    private val provider: () -> Fragment

    constructor(provider: ViewModelFragmentProviderAlt) {
        this.provider = provider
    }

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
