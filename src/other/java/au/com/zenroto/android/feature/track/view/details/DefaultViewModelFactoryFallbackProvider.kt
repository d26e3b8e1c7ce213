/*
 * Chooses the ViewModelProvider.Factory to use. When the lazily resolved owner offers a default
 * factory, that factory is used; otherwise the fragment's own default factory is. The owner is
 * resolved on each invoke, not at construction.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryFallbackProvider: () -> ViewModelProvider.Factory {
    private val fragment: Fragment

    private val owner: Lazy<ViewModelStoreOwner>

    constructor(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>) {
        this.fragment = fragment
        this.owner = owner
    }

    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.owner.value
        // as? gives null instead of throwing when the owner has no default factory, which sends
        // control to the fragment fallback.
        val default = owner as? HasDefaultViewModelProviderFactory

        return default?.defaultViewModelProviderFactory
            ?: this.fragment.getDefaultViewModelProviderFactory()
    }
}
