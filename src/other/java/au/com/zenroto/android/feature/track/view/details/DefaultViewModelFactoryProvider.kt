/*
 * Returns the owner's default ViewModelProvider.Factory when the lazily held owner provides one,
 * and the fragment's default factory otherwise. The Lazy owner is only read inside invoke, so
 * building this object does not force it.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider: () -> ViewModelProvider.Factory {
    private val fragment: Fragment

    private val owner: Lazy<ViewModelStoreOwner>

    constructor(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>) {
        this.fragment = fragment
        this.owner = owner
    }

    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.owner.value
        // A null here means the owner does not implement HasDefaultViewModelProviderFactory.
        val default = owner as? HasDefaultViewModelProviderFactory

        return default?.defaultViewModelProviderFactory
            ?: this.fragment.getDefaultViewModelProviderFactory()
    }
}
