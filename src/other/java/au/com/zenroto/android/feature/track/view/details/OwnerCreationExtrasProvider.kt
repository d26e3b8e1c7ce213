/*
 * Supplies ViewModel CreationExtras from a lazily resolved owner, falling back to
 * CreationExtras.Empty.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras for the ViewModel
 */
class OwnerCreationExtrasProvider(private val owner: Lazy<Any?>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on first use. The first cast throws if the
        // owner is null or not a ViewModelStoreOwner. Only the second, safe cast can produce the
        // empty fallback.
        return ((owner.value as ViewModelStoreOwner)
            as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
