/*
 * Supplies the ViewModelStore of a lazily resolved owner. The first call resolves the lazy value,
 * and an owner that is null or not a ViewModelStoreOwner makes the cast throw.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore for the ViewModel
 */
class OwnerViewModelStoreProvider(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
