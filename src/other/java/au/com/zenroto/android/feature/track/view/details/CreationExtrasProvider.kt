/*
 * Supplies the CreationExtras a ViewModel is built with. The lazily held owner is resolved only
 * when invoked, so it is not touched at construction time.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras for the ViewModel
 */
class CreationExtrasProvider: () -> CreationExtras {
    private val owner: Lazy<ViewModelStoreOwner>

    constructor(owner: Lazy<ViewModelStoreOwner>) {
        this.owner = owner
    }

    override fun invoke(): CreationExtras {
        val owner = this.owner.value
        val default = owner as? HasDefaultViewModelProviderFactory
        // An owner without a default factory yields CreationExtras.Empty rather than null.
        return default?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
